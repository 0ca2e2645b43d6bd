/*
 * Export failure type; its single constructor takes a message and a cause.
 */
package com.ch.service.exception;

public class ServiceException extends Exception {

	public ServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
