/*
 * Converts strings to and from DES ciphertext carried as Base64 text; both methods build the key
 * the same way, so Decode reverses Encode. Failures are reported in-band: instead of throwing,
 * each method returns a negative number as a string, so callers check for "-" before using the
 * result.
 */
package info.allara.telegrambot.common;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import biz.source_code.base64Coder.Base64Coder;

public class Encryption
{
    /**
     * Encrypts the UTF-8 bytes of str and returns them Base64-encoded with encodeLines;
     * HelperClass reads this text back line by line and rejoins it before calling Decode.
     */
    public static String Encode(String str)
    {
        String encrypedPwd = "";
        try
        {
            byte[] arrayBytes = "".getBytes("UTF8");
            DESKeySpec ks = new DESKeySpec(arrayBytes);
            // Both methods build a new key factory and cipher on every call.
            SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
            SecretKey key = skf.generateSecret(ks);

            byte[] clearText = str.getBytes("UTF8");

            // Define that we're going to use DES
            Cipher cipher = Cipher.getInstance("DES");

            // Encrypt the message
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] cipherText = cipher.doFinal(clearText);
            encrypedPwd = Base64Coder.encodeLines(cipherText);
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encrypedPwd = "-1";
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            encrypedPwd = "-2";
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            encrypedPwd = "-3";
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            encrypedPwd = "-4";
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            encrypedPwd = "-5";
        } catch (BadPaddingException e) {
            e.printStackTrace();
            encrypedPwd = "-6";
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
            encrypedPwd = "-7";
        }

        return encrypedPwd;
    }

    /**
     * Reverses Encode: Base64 lines to bytes, DES decryption, then UTF-8 text. Input that Encode
     * did not produce usually ends in BadPaddingException or IllegalBlockSizeException, returning
     * "-5" or "-4".
     */
    public static String Decode(String encryptedStr)
    {
        String decrypedPwd = "";
        try
        {
            byte[] arrayBytes = "".getBytes("UTF8");
            DESKeySpec ks = new DESKeySpec(arrayBytes);
            SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
            SecretKey key = skf.generateSecret(ks);
            byte[] encrypedPwdBytes = Base64Coder.decodeLines(encryptedStr);
            // cipher is not thread safe
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] plainTextPwdBytes = (cipher.doFinal(encrypedPwdBytes));

            decrypedPwd = new String(plainTextPwdBytes, "UTF8");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            decrypedPwd = "-1";
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            decrypedPwd = "-2";
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            decrypedPwd = "-3";
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            decrypedPwd = "-4";
        } catch (BadPaddingException e) {
            e.printStackTrace();
            decrypedPwd = "-5";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            decrypedPwd = "-6";
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
            decrypedPwd = "-7";
        }

        return decrypedPwd;
    }
}
