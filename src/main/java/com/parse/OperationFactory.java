/*
 * Makes one FieldOperation; OperationDecoder keeps these by "__op" string and calls create().
 */
package com.parse;

interface OperationFactory {
  public FieldOperation create();
}
