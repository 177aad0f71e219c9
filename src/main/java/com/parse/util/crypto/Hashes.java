/*
 * Static helper that turns text into a fixed-length hex fingerprint using MessageDigest.
 */
package com.parse.util.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of text.
 */
public final class Hashes {

  /**
   * Returns the SHA-256 digest of the UTF-8 text as lower-case hex.
   */
  public static String hash(String text) {
    try {
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
      StringBuilder hex = new StringBuilder(digest.length * 2);
      for (byte b : digest) {
        // b & 0xff maps a signed byte such as -1 to 255, which prints as ff rather than ffffffff;
        // the 32 digest bytes give 64 characters.
        hex.append(String.format("%02x", b & 0xff));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      // Every Java platform has SHA-256.
      throw new RuntimeException(e);
    }
  }
}
