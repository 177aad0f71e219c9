package com.quavilin.apps.macaudoctor.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DesDecryptorTest {

    /** Autologin decrypts the "pass" the login screen stored encrypted. */
    @Test
    public void decryptGivesBackWhatEncryptStored() throws Exception {
        String stored = DesDecryptor.encrypt("pässwörd 1");
        assertNotEquals("pässwörd 1", stored);
        assertEquals("pässwörd 1", DesDecryptor.decrypt(stored));
    }
}
