package com.parse;

/**
 * Handed in by the library's caller to receive a file's data.
 */
interface GetDataCallback extends Callback<byte[]> {
}
