package com.parse;

/**
 * The owner an ay task is made for; ay only keeps a reference to it.
 */
interface ax {
}
