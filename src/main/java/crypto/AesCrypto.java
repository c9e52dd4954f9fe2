/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, carrying the ciphertext
 * as uppercase hex. encrypt converts the text to bytes, encrypts them with getKey and getIv, and
 * hex-encodes the result; decrypt reverses these steps. The key and the IV both pass through
 * ByteMask.unmask. Both entry points return null instead of throwing when anything fails.
 */
package crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCrypto {
    public static String encrypt(String str) {
        byte[] crypted = null;
        try {
            // getBytes uses the platform default charset, as does new String in decrypt, so both
            // sides must run with the same default.
            crypted = encryptBytes(getKey(), str.getBytes());
        }catch (Exception e){}
        if (crypted != null) {
            return toHex(crypted);
        }
        return null;
    }

    public static String decrypt(String str) {
        try {
            byte[] crypted = decryptBytes(getKey(), fromHex(str));
            return new String(crypted);
        } catch (Exception e) {
            return  null;
        }
    }

    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        // Capacity is two characters per byte, so 16 ciphertext bytes become 32 hex characters.
        StringBuffer buffer = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            appendHexByte(buffer, bytes[i]);
        }
        return buffer.toString();
    }

    public static void appendHexByte(StringBuffer sb, byte b) {
        // The shifted value is masked so negative bytes index correctly. For byte -1, (-1 >> 4) &
        // 0xf gives 15 and -1 & 0xf gives 15, producing "FF".
        sb.append("0123456789ABCDEF".charAt((b >> 4) & 0xf))
            .append("0123456789ABCDEF".charAt(b & 0xf));
    }

    public static byte[] fromHex(String str) {
        // Two characters make one byte, and an odd trailing character is ignored. "FF" parses to
        // 255, and byteValue turns that into -1. A non-hex pair throws NumberFormatException,
        // which decrypt turns into null.
        byte[] r = new byte[str.length() / 2];
        for (int i = 0; i < r.length; i++) {
            r[i] = Integer.valueOf(str.substring(i * 2, i * 2 + 2), 16)
                .byteValue();
        }
        return r;
    }

    public static byte[] getIv() {
        try {
            // The encoded value is decoded and then unmasked. If any exception occurs, a new
            // 16-byte array is returned instead.
            byte[] bytes = Base64Util.decode("IUQSvE6r1TfFPdPEjfklLw==".getBytes("UTF-8"), 2);
            if (bytes != null) {
                return ByteMask.unmask(bytes);
            }
        }catch (Exception e){}
        return new byte[16];
    }

    public static byte[] getKey() {
        // Masked key material (placeholder values)
        return ByteMask.unmask(
            new byte[] {
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0
            });
    }

        public static byte[] encryptBytes(byte[] key, byte[] data)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Decryption builds its IV from getIv the same way, so only ciphertext made with the same
        // key and IV source decrypts.
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(getIv()));
        return cipher.doFinal(data);
    }

    public static byte[] decryptBytes(byte[] key, byte[] data)
        throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
        IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(getIv()));
        return cipher.doFinal(data);
    }
}
