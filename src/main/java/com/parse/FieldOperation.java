package com.parse;

/**
 * A change to one field, made by the caller's OperationFactory for its "__op" type.
 */
interface FieldOperation {
}
