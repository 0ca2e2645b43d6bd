/*
 * Checked exception the DAOs throw, with an optional underlying cause.
 */
package com.ch.exception;

public class DAOException extends Exception {

	public DAOException(String message) {
		super(message);
	}

	public DAOException(String message, Throwable cause) {
		super(message, cause);
	}
}
