/*
 * Stand-in for the ERP framework's exception, which no registry serves: only the constructor that
 * this library calls.
 */
package dravedor.erp.framework.exception;

/**
 * ERPException：业务异常（非受检）
 *
 */
public class ERPException extends RuntimeException {

	public ERPException(String message, Throwable cause) {
		super(message, cause);
	}
}
