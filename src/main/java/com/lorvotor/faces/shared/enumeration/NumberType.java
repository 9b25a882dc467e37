package com.lorvotor.faces.shared.enumeration;

/**
 * The type of number that a number converter returns.
 */
public enum NumberType {
    BIGDECIMAL,
    BIGINTEGER,
    DOUBLE,
    FLOAT,
    BYTE,
    SHORT,
    INTEGER,
    LONG
}
