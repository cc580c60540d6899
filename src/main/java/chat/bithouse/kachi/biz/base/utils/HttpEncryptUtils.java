/*
 * Encrypts and decrypts strings with AES under a key taken from the ASCII bytes of a fixed string
 * literal, carrying the ciphertext as Base64 text. Errors are passed to ThrowHelpers.throwRuntime.
 */
package chat.bithouse.kachi.biz.base.utils;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.ThrowHelpers;

public abstract class HttpEncryptUtils {
   public static String encryptAes(String data) {
      try {
         byte[] raw = "AES_KEY_16_BYTES".getBytes("ASCII");
         SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
         Cipher cipher = Cipher.getInstance("AES");
         // Mode 1 is Cipher.ENCRYPT_MODE. Plain "AES" uses the provider's default mode and
         // padding.
         cipher.init(1, skeySpec);
         byte[] encrypted = cipher.doFinal(data.getBytes("UTF-8"));
         return Base64.getEncoder().encodeToString(encrypted);
      } catch (Exception e) {
         ThrowHelpers.throwRuntime(e);
         return null;
      }
   }

   public static String decryptAes(String data) {
      // Null, empty or whitespace-only input is returned unchanged, without decrypting.
      if (data != null && data.trim().length() != 0) {
         try {
            byte[] raw = "AES_KEY_16_BYTES".getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

            // With NoPadding the decoded bytes must form whole 16-byte blocks, or doFinal throws.
            // Mode 2 is Cipher.DECRYPT_MODE.
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(2, skeySpec);

            // 先进行 Base64 解码，再进行 AES 解密
            byte[] encrypted = Base64.getDecoder().decode(data);
            byte[] original = cipher.doFinal(encrypted);

            // 移除可能的填充字符并转换为字符串
            String result = new String(original);
            // trim also drops leading and trailing characters at or below U+0020, which includes
            // zero bytes left in the last block.
            return result.replaceAll("[\t\n\r]", "").trim();
         } catch (Exception e) {
            ThrowHelpers.throwRuntime(e);
            return null;
         }
      } else {
         return data;
      }
   }

   public static String encrypt(String data) {
      return encryptAes(data);
   }

   public static String decrypt(String data) {
      return decryptAes(data);
   }
}
