package com.eldano.jhaven.app.exception;

import org.apache.commons.lang.exception.NestableException;

/**
 * Nestable exception that carries an error code and optional values used to
 * format the corresponding error message.
 */
public class CartNestableException extends NestableException {

    private static final long serialVersionUID = 6567747716783454392L;

    /**
     * Set by every constructor, but may still be null if the caller passes null.
     */
    private String errorCode = null;

    /**
     * Stays null unless the error code and values constructor is used.
     */
    private Object[] values = null;

    /**
     * public constructor with specified detail message, cause
     * 
     * @param errorCode
     *            The error code thrown as a part of this exception. This is
     *            could be a constant string identifier corresponding to a
     *            particular error message
     * @param msg
     *            The error message.
     * @param e
     *            The exception that is the root cause of the exception.
     */
    public CartNestableException(String errorCode, String msg, Exception e) {
        super(msg, e);
        this.errorCode = errorCode;
    }

    /**
     * public constructor with specified error code.
     * 
     * @param errorCode
     *            The error code thrown as a part of this exception. This is
     *            could be a constant string identifier corresponding to a
     *            particular error message
     */
    public CartNestableException(String errorCode) {
        // Carries only the error code, with no message and no cause.
        super();
        this.errorCode = errorCode;
    }

    /**
     * public constructor with specified detail message
     * 
     * @param errorCode
     *            The error code thrown as a part of this exception. This is
     *            could be a constant string identifier corresponding to a
     *            particular error message
     * @param msg
     *            the error message.
     */
    public CartNestableException(String errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    /**
     * public constructor with specified error code and array of values.
     * 
     * @param errorCode
     *            The error code thrown as a part of this exception. This is
     *            could be a constant string identifier corresponding to a
     *            particular error message
     * @param values
     *            an array of Objects that are used to format the error
     *            message.
     */
    public CartNestableException(String errorCode, Object[] values) {
        super();
        this.errorCode = errorCode;
        // The caller's array is kept as given, so later changes to it show through getValues.
        this.values = values;
    }

    /**
     * @return Returns the errorCode.
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * @return Returns the values.
     */
    public Object[] getValues() {
        // Returns the stored array itself, so changes made by the caller affect this exception.
        return values;
    }

}
