package com.parse;

/**
 * ParseFileController treats SAVING and FETCHING as in-flight states that block save.
 */
enum FileState {
  /**
   * Data has changes that are not yet uploaded.
   */
  DIRTY,

  /**
   * Data is currently being uploaded.
   */
  SAVING,

  /**
   * Only the name and URL are known.
   */
  AWAITING_FETCH,

  /**
   * The resource is currently being fetched.
   */
  FETCHING,

  /**
   * The resource is available.
   */
  DATA_AVAILABLE
}
