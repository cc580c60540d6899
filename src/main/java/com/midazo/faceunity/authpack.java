/*
 * Builds and returns a fixed 1239-byte array whose contents are not stored as a literal but
 * recovered at run time by repeated hashing. A fills the array index by index, from 0 upward. For
 * most indexes it writes a short ascending run of candidate byte values in turn and keeps the
 * first one for which sha1_32 of the whole array equals a constant in the code; a few indexes are
 * written directly. sha1_32 is the only helper: it hashes the entire buffer with the platform
 * MessageDigest and packs the first four digest bytes into an int. Each check hashes every byte,
 * both the ones already chosen and the zeros still ahead, so the searches only work in their
 * written order. Nothing is kept between calls, and each call of A starts from a new zeroed array.
 */
package com.midazo.faceunity;

import java.security.MessageDigest;

/**
 * Has only static members and no fields, so it holds no state; callers use sha1_32 and A directly
 * without creating an instance.
 */
public class authpack {

    // First four bytes of the SHA-1 digest as a big-endian int, or 0 if hashing fails.
    public static int sha1_32(byte[] bstr) {
        try {
            // The digest covers the entire input array, so changing any byte at any index changes
            // the result. getInstance runs on every call, so no digest object is reused from one
            // call to the next.
            final byte[] sha = MessageDigest.getInstance("SHA1").digest(bstr);
            // Each byte is masked with 0xff before shifting, so a negative byte does not
            // sign-extend into the higher bits. The four shifted parts never overlap, so adding
            // them gives the same result as OR. Example: digest bytes 0x01, 0x02, 0x03, 0x04 give
            // 0x01020304 = 16909060. Bytes 0xFF, 0xFF, 0xFF, 0xFE give 0xFFFFFFFE, which is -2 as
            // an int.
            return ((sha[0] & 0xff) << 24) + ((sha[1] & 0xff) << 16) + ((sha[2] & 0xff) << 8) + (sha[3] & 0xff);
        } catch (Exception ex) {
            // Any exception thrown by getInstance or digest ends here and the method returns 0. A
            // caller that compares the result with a non-zero constant then just sees a mismatch
            // rather than an error.
            return 0;
        }
    }

    // Rebuilds the data one byte at a time: each position is tried over a range
    // until the hash of the whole buffer matches the expected value.
    public static byte[] A(){
    	// Java fills the new array with zeros, so while index i is being searched, every index
    	// above i still holds 0 and is still part of the hashed input. The length is part of what
    	// is hashed, so a different length would change every digest below and no comparison would
    	// match.
    	byte[] b = new byte[1239];

    	// Byte 0 tries the 9 values -103 to -95, which are 153 to 161 unsigned. The loop keeps the
    	// first value that matches. If none matches, b[0] stays at -95, the last value written,
    	// and the code moves on to byte 1 without reporting anything.
    	for (int k = -103; k < -94; k++) {
    		// The cast never changes k here, because every loop bound in this method stays within
    		// the byte range -128 to 127.
    		b[0] = (byte)k;
    		// Only the first 32 bits of the digest are compared. The search therefore keeps the
    		// lowest candidate whose truncated hash matches, even if a later candidate would also
    		// match.
    		if (sha1_32(b) == 782867895) {
    			// Exits only this inner loop. Control then moves straight on to the search for the
    			// next index, with the matching value left in the array.
    			break;
    		}
    	}

    	// Byte 1 starts at -128, the lowest byte value, and tries 17 values up to -112. b[0] is
    	// already fixed at this point, so each digest here covers the chosen b[0], the candidate,
    	// and 1237 zeros.
    	for (int k = -128; k < -111; k++) {
    		// The candidate must be stored in the array before the hash, because sha1_32 reads
    		// only the array and never sees k directly.
    		b[1] = (byte)k;
    		if (sha1_32(b) == -384090940) {
    			break;
    		}
    	}

    	// Tries 24 values for byte 2, -52 to -29 (unsigned 204 to 227). If none matches, b[2] is
    	// left at -29.
    	for (int k = -52; k < -28; k++) {
    		b[2] = (byte)k;
    		if (sha1_32(b) == 1897914316) {
    			break;
    		}
    	}

    	// Tries fourteen values for byte 3, -94 to -81, which are 162 to 175 unsigned. Each index
    	// has its own literal bounds, and nothing else in the code derives them.
    	for (int k = -94; k < -80; k++) {
    		b[3] = (byte)k;
    		if (sha1_32(b) == -697169626) {
    			break;
    		}
    	}

    	// The exclusive upper bound of 128 means the last candidate is 127, the largest value a
    	// byte can hold. Byte 4 tries 20 values in all, 108 to 127.
    	for (int k = 108; k < 128; k++) {
    		b[4] = (byte)k;
    		if (sha1_32(b) == -175015897) {
    			break;
    		}
    	}

    	// Byte 5 also runs up to 127, trying 15 values from 113. The target compared here depends
    	// on bytes 0 to 4 as already chosen, so it would not match if any of them had taken
    	// another value.
    	for (int k = 113; k < 128; k++) {
    		b[5] = (byte)k;
    		if (sha1_32(b) == -1274730069) {
    			break;
    		}
    	}

    	// Tries ten values for byte 6, -86 to -77, which are 0xAA to 0xB3 unsigned.
    	for (int k = -86; k < -76; k++) {
    		b[6] = (byte)k;
    		if (sha1_32(b) == -1494944316) {
    			break;
    		}
    	}

    	// Tries eleven positive values for byte 7, 22 to 32 (0x16 to 0x20). If none matches, the
    	// byte stays at 32.
    	for (int k = 22; k < 33; k++) {
    		b[7] = (byte)k;
    		if (sha1_32(b) == 1051622001) {
    			break;
    		}
    	}

    	// Tries 18 values for byte 8, -103 to -86. Each attempt hashes the full 1239 bytes, so
    	// this loop alone can cost up to 18 full digests.
    	for (int k = -103; k < -85; k++) {
    		b[8] = (byte)k;
    		if (sha1_32(b) == 959650525) {
    			break;
    		}
    	}

    	// Tries only six values for byte 9, 80 to 85, so at most six digests are computed for this
    	// index.
    	for (int k = 80; k < 86; k++) {
    		b[9] = (byte)k;
    		if (sha1_32(b) == 1708027386) {
    			break;
    		}
    	}

    	// Byte 10 tries the 13 values 115 to 127. If there is no match it stays at 127, the top of
    	// the byte range.
    	for (int k = 115; k < 128; k++) {
    		b[10] = (byte)k;
    		if (sha1_32(b) == -1907626675) {
    			break;
    		}
    	}

    	// The range -14 to 13 crosses zero, so byte 11 tries 28 values, including 0. Because b[11]
    	// is already 0 before the loop, the step k = 0 hashes the same bytes as the state before
    	// the loop began.
    	for (int k = -14; k < 14; k++) {
    		b[11] = (byte)k;
    		if (sha1_32(b) == -1907626675) {
    			break;
    		}
    	}

    	// Tries 19 values for byte 12, 19 to 37.
    	for (int k = 19; k < 38; k++) {
    		b[12] = (byte)k;
    		if (sha1_32(b) == -308274164) {
    			break;
    		}
    	}

    	for (int k = -25; k < -6; k++) {
    		b[13] = (byte)k;
    		if (sha1_32(b) == -175243200) {
    			break;
    		}
    	}

    	// Tries 26 values for byte 14, 16 to 41. This is one of the wider searches in this early
    	// part.
    	for (int k = 16; k < 42; k++) {
    		b[14] = (byte)k;
    		if (sha1_32(b) == -1257546395) {
    			break;
    		}
    	}

    	// Tries only five values for byte 15, 42 to 46. If none matches, b[15] stays at 46.
    	for (int k = 42; k < 47; k++) {
    		b[15] = (byte)k;
    		if (sha1_32(b) == 1753803051) {
    			break;
    		}
    	}

    	for (int k = -28; k < -22; k++) {
    		b[16] = (byte)k;
    		if (sha1_32(b) == 886910587) {
    			break;
    		}
    	}

    	// Tries 18 values for byte 17, from -3 up to 14. 0 is among them.
    	for (int k = -3; k < 15; k++) {
    		b[17] = (byte)k;
    		if (sha1_32(b) == -880014092) {
    			break;
    		}
    	}

    	// Tries fourteen values for byte 18, 81 to 94. The digest at this step covers the 18 bytes
    	// already chosen, the candidate, and 1220 zeros.
    	for (int k = 81; k < 95; k++) {
    		b[18] = (byte)k;
    		if (sha1_32(b) == -1591699067) {
    			break;
    		}
    	}

    	for (int k = 42; k < 57; k++) {
    		b[19] = (byte)k;
    		if (sha1_32(b) == -2136414266) {
    			break;
    		}
    	}

    	// Tries 23 values for byte 20, 13 to 35.
    	for (int k = 13; k < 36; k++) {
    		b[20] = (byte)k;
    		if (sha1_32(b) == 645564613) {
    			break;
    		}
    	}

    	// Tries 13 values for byte 21, -127 to -115, which are 129 to 141 unsigned.
    	for (int k = -127; k < -114; k++) {
    		b[21] = (byte)k;
    		if (sha1_32(b) == -1762332620) {
    			break;
    		}
    	}

    	for (int k = -78; k < -72; k++) {
    		b[22] = (byte)k;
    		if (sha1_32(b) == 1144854957) {
    			break;
    		}
    	}

    	// Tries 22 values for byte 23, 106 up to 127, the byte maximum.
    	for (int k = 106; k < 128; k++) {
    		b[23] = (byte)k;
    		if (sha1_32(b) == 1514307059) {
    			break;
    		}
    	}

    	for (int k = -119; k < -106; k++) {
    		b[24] = (byte)k;
    		if (sha1_32(b) == -417533854) {
    			break;
    		}
    	}

    	// Tries 18 values for byte 25, 20 to 37. If none matches, b[25] keeps 37.
    	for (int k = 20; k < 38; k++) {
    		b[25] = (byte)k;
    		if (sha1_32(b) == 632641737) {
    			break;
    		}
    	}

    	// Tries 17 values for byte 26, 65 to 81.
    	for (int k = 65; k < 82; k++) {
    		b[26] = (byte)k;
    		if (sha1_32(b) == -675703826) {
    			break;
    		}
    	}

    	for (int k = 67; k < 89; k++) {
    		b[27] = (byte)k;
    		if (sha1_32(b) == 1054738631) {
    			break;
    		}
    	}

    	// Tries 26 values for byte 28, -101 to -76, which are 155 to 180 unsigned.
    	for (int k = -101; k < -75; k++) {
    		b[28] = (byte)k;
    		if (sha1_32(b) == -348050209) {
    			break;
    		}
    	}

    	for (int k = 23; k < 48; k++) {
    		b[29] = (byte)k;
    		if (sha1_32(b) == -411645520) {
    			break;
    		}
    	}

    	// Tries 19 values for byte 30, -23 to -5. The bound -4 is excluded, so -5 is the fallback.
    	for (int k = -23; k < -4; k++) {
    		b[30] = (byte)k;
    		if (sha1_32(b) == -1156211805) {
    			break;
    		}
    	}

    	for (int k = -64; k < -43; k++) {
    		b[31] = (byte)k;
    		if (sha1_32(b) == 1936984711) {
    			break;
    		}
    	}

    	// Tries 13 values for byte 32, 105 to 117.
    	for (int k = 105; k < 118; k++) {
    		b[32] = (byte)k;
    		if (sha1_32(b) == -546693849) {
    			break;
    		}
    	}

    	for (int k = -92; k < -72; k++) {
    		b[33] = (byte)k;
    		if (sha1_32(b) == 679911709) {
    			break;
    		}
    	}

    	// Tries ten values for byte 34, 56 to 65.
    	for (int k = 56; k < 66; k++) {
    		b[34] = (byte)k;
    		if (sha1_32(b) == 1872081193) {
    			break;
    		}
    	}

    	for (int k = 35; k < 41; k++) {
    		b[35] = (byte)k;
    		if (sha1_32(b) == -1392492776) {
    			break;
    		}
    	}

    	for (int k = 74; k < 89; k++) {
    		b[36] = (byte)k;
    		if (sha1_32(b) == -1227177330) {
    			break;
    		}
    	}

    	// Tries 16 values for byte 37, -112 to -97.
    	for (int k = -112; k < -96; k++) {
    		b[37] = (byte)k;
    		if (sha1_32(b) == 2131239329) {
    			break;
    		}
    	}

    	for (int k = -77; k < -57; k++) {
    		b[38] = (byte)k;
    		if (sha1_32(b) == -40717345) {
    			break;
    		}
    	}

    	for (int k = -57; k < -35; k++) {
    		b[39] = (byte)k;
    		if (sha1_32(b) == 2084308194) {
    			break;
    		}
    	}

    	// Tries nine values for byte 40, 119 to 127. The run ends exactly at the top of the byte
    	// range.
    	for (int k = 119; k < 128; k++) {
    		b[40] = (byte)k;
    		if (sha1_32(b) == -1646540097) {
    			break;
    		}
    	}

    	for (int k = 101; k < 116; k++) {
    		b[41] = (byte)k;
    		if (sha1_32(b) == -709277298) {
    			break;
    		}
    	}

    	// Tries 21 values for byte 42, 8 to 28.
    	for (int k = 8; k < 29; k++) {
    		b[42] = (byte)k;
    		if (sha1_32(b) == -496236085) {
    			break;
    		}
    	}

    	for (int k = -22; k < -5; k++) {
    		b[43] = (byte)k;
    		if (sha1_32(b) == 452501322) {
    			break;
    		}
    	}

    	for (int k = -55; k < -41; k++) {
    		b[44] = (byte)k;
    		if (sha1_32(b) == 1463282609) {
    			break;
    		}
    	}

    	for (int k = 22; k < 44; k++) {
    		b[45] = (byte)k;
    		if (sha1_32(b) == -1942536145) {
    			break;
    		}
    	}

    	// Tries eleven values for byte 46, -39 to -29.
    	for (int k = -39; k < -28; k++) {
    		b[46] = (byte)k;
    		if (sha1_32(b) == 1800834927) {
    			break;
    		}
    	}

    	// Tries 24 values for byte 47, -96 to -73, which are 160 to 183 unsigned.
    	for (int k = -96; k < -72; k++) {
    		b[47] = (byte)k;
    		if (sha1_32(b) == 2072671465) {
    			break;
    		}
    	}

    	for (int k = -31; k < -18; k++) {
    		b[48] = (byte)k;
    		if (sha1_32(b) == -239922076) {
    			break;
    		}
    	}

    	for (int k = 75; k < 85; k++) {
    		b[49] = (byte)k;
    		if (sha1_32(b) == 1240331903) {
    			break;
    		}
    	}

    	for (int k = -99; k < -81; k++) {
    		b[50] = (byte)k;
    		if (sha1_32(b) == 395515381) {
    			break;
    		}
    	}

    	// Tries ten values for byte 51, -22 to -13.
    	for (int k = -22; k < -12; k++) {
    		b[51] = (byte)k;
    		if (sha1_32(b) == 977608062) {
    			break;
    		}
    	}

    	for (int k = 116; k < 127; k++) {
    		b[52] = (byte)k;
    		if (sha1_32(b) == -412035513) {
    			break;
    		}
    	}

    	for (int k = -52; k < -40; k++) {
    		b[53] = (byte)k;
    		if (sha1_32(b) == 2058903641) {
    			break;
    		}
    	}

    	// Tries 18 values for byte 54, 88 to 105.
    	for (int k = 88; k < 106; k++) {
    		b[54] = (byte)k;
    		if (sha1_32(b) == -1995336566) {
    			break;
    		}
    	}

    	for (int k = -38; k < -19; k++) {
    		b[55] = (byte)k;
    		if (sha1_32(b) == 1482543920) {
    			break;
    		}
    	}

    	for (int k = -109; k < -89; k++) {
    		b[56] = (byte)k;
    		if (sha1_32(b) == -1604356072) {
    			break;
    		}
    	}

    	for (int k = -55; k < -34; k++) {
    		b[57] = (byte)k;
    		if (sha1_32(b) == -436339872) {
    			break;
    		}
    	}

    	// Tries seven values for byte 58, 72 to 78. If none matches, b[58] is left at 78.
    	for (int k = 72; k < 79; k++) {
    		b[58] = (byte)k;
    		if (sha1_32(b) == 1171676359) {
    			break;
    		}
    	}

    	for (int k = 105; k < 117; k++) {
    		b[59] = (byte)k;
    		if (sha1_32(b) == -58879618) {
    			break;
    		}
    	}

    	for (int k = -93; k < -75; k++) {
    		b[60] = (byte)k;
    		if (sha1_32(b) == -18808299) {
    			break;
    		}
    	}

    	for (int k = -63; k < -44; k++) {
    		b[61] = (byte)k;
    		if (sha1_32(b) == 1019087957) {
    			break;
    		}
    	}

    	for (int k = -72; k < -57; k++) {
    		b[62] = (byte)k;
    		if (sha1_32(b) == 953319137) {
    			break;
    		}
    	}

    	// Tries seven values for byte 63, -127 to -121 (0x81 to 0x87 unsigned).
    	for (int k = -127; k < -120; k++) {
    		b[63] = (byte)k;
    		if (sha1_32(b) == -137164783) {
    			break;
    		}
    	}

    	for (int k = 11; k < 34; k++) {
    		b[64] = (byte)k;
    		if (sha1_32(b) == -1219808024) {
    			break;
    		}
    	}

    	// Tries five values for byte 65, 31 to 35.
    	for (int k = 31; k < 36; k++) {
    		b[65] = (byte)k;
    		if (sha1_32(b) == -1971992434) {
    			break;
    		}
    	}

    	for (int k = -107; k < -98; k++) {
    		b[66] = (byte)k;
    		if (sha1_32(b) == 1036882092) {
    			break;
    		}
    	}

    	for (int k = 65; k < 81; k++) {
    		b[67] = (byte)k;
    		if (sha1_32(b) == 2068372024) {
    			break;
    		}
    	}

    	// Tries seven values for byte 68, -121 to -115.
    	for (int k = -121; k < -114; k++) {
    		b[68] = (byte)k;
    		if (sha1_32(b) == -2007769510) {
    			break;
    		}
    	}

    	for (int k = 39; k < 50; k++) {
    		b[69] = (byte)k;
    		if (sha1_32(b) == -2078696029) {
    			break;
    		}
    	}

    	for (int k = -38; k < -23; k++) {
    		b[70] = (byte)k;
    		if (sha1_32(b) == 1311936605) {
    			break;
    		}
    	}

    	for (int k = 13; k < 34; k++) {
    		b[71] = (byte)k;
    		if (sha1_32(b) == 130146562) {
    			break;
    		}
    	}

    	for (int k = 81; k < 90; k++) {
    		b[72] = (byte)k;
    		if (sha1_32(b) == 411289255) {
    			break;
    		}
    	}

    	// Tries 22 values for byte 73, 79 to 100.
    	for (int k = 79; k < 101; k++) {
    		b[73] = (byte)k;
    		if (sha1_32(b) == 91541373) {
    			break;
    		}
    	}

    	for (int k = -41; k < -30; k++) {
    		b[74] = (byte)k;
    		if (sha1_32(b) == 229790206) {
    			break;
    		}
    	}

    	for (int k = -25; k < -14; k++) {
    		b[75] = (byte)k;
    		if (sha1_32(b) == -2035130252) {
    			break;
    		}
    	}

    	for (int k = 106; k < 122; k++) {
    		b[76] = (byte)k;
    		if (sha1_32(b) == 2143400599) {
    			break;
    		}
    	}

    	for (int k = -115; k < -99; k++) {
    		b[77] = (byte)k;
    		if (sha1_32(b) == -300138225) {
    			break;
    		}
    	}

    	for (int k = 74; k < 92; k++) {
    		b[78] = (byte)k;
    		if (sha1_32(b) == -2143609035) {
    			break;
    		}
    	}

    	// Tries 27 values for byte 79, 30 to 56. The target depends on all 79 bytes before it.
    	for (int k = 30; k < 57; k++) {
    		b[79] = (byte)k;
    		if (sha1_32(b) == -1502103577) {
    			break;
    		}
    	}

    	// Tries 28 values for byte 80, -3 to 24. The range includes 0, the value the byte holds
    	// before the search.
    	for (int k = -3; k < 25; k++) {
    		b[80] = (byte)k;
    		if (sha1_32(b) == -1111329409) {
    			break;
    		}
    	}

    	for (int k = 39; k < 51; k++) {
    		b[81] = (byte)k;
    		if (sha1_32(b) == -2007934214) {
    			break;
    		}
    	}

    	for (int k = 10; k < 27; k++) {
    		b[82] = (byte)k;
    		if (sha1_32(b) == 1436117950) {
    			break;
    		}
    	}

    	for (int k = 41; k < 57; k++) {
    		b[83] = (byte)k;
    		if (sha1_32(b) == -1110324638) {
    			break;
    		}
    	}

    	for (int k = -38; k < -13; k++) {
    		b[84] = (byte)k;
    		if (sha1_32(b) == -1289621714) {
    			break;
    		}
    	}

    	// Tries 27 values for byte 85, 16 to 42.
    	for (int k = 16; k < 43; k++) {
    		b[85] = (byte)k;
    		if (sha1_32(b) == 1680317538) {
    			break;
    		}
    	}

    	for (int k = 105; k < 118; k++) {
    		b[86] = (byte)k;
    		if (sha1_32(b) == -204081173) {
    			break;
    		}
    	}

    	for (int k = -99; k < -82; k++) {
    		b[87] = (byte)k;
    		if (sha1_32(b) == 845413949) {
    			break;
    		}
    	}

    	for (int k = -128; k < -113; k++) {
    		b[88] = (byte)k;
    		if (sha1_32(b) == 307310950) {
    			break;
    		}
    	}

    	for (int k = -41; k < -19; k++) {
    		b[89] = (byte)k;
    		if (sha1_32(b) == 1683212844) {
    			break;
    		}
    	}

    	// Tries fourteen values for byte 90, 114 to 127.
    	for (int k = 114; k < 128; k++) {
    		b[90] = (byte)k;
    		if (sha1_32(b) == -2024610900) {
    			break;
    		}
    	}

    	for (int k = 91; k < 113; k++) {
    		b[91] = (byte)k;
    		if (sha1_32(b) == 1955219326) {
    			break;
    		}
    	}

    	for (int k = 107; k < 128; k++) {
    		b[92] = (byte)k;
    		if (sha1_32(b) == -957411026) {
    			break;
    		}
    	}

    	for (int k = -69; k < -60; k++) {
    		b[93] = (byte)k;
    		if (sha1_32(b) == -773600841) {
    			break;
    		}
    	}

    	for (int k = 93; k < 105; k++) {
    		b[94] = (byte)k;
    		if (sha1_32(b) == -348661871) {
    			break;
    		}
    	}

    	// Tries 20 values for byte 95, -105 to -86.
    	for (int k = -105; k < -85; k++) {
    		b[95] = (byte)k;
    		if (sha1_32(b) == 851679498) {
    			break;
    		}
    	}

    	for (int k = 52; k < 61; k++) {
    		b[96] = (byte)k;
    		if (sha1_32(b) == -553886259) {
    			break;
    		}
    	}

    	for (int k = -113; k < -91; k++) {
    		b[97] = (byte)k;
    		if (sha1_32(b) == -1418599895) {
    			break;
    		}
    	}

    	for (int k = -75; k < -63; k++) {
    		b[98] = (byte)k;
    		if (sha1_32(b) == -795175840) {
    			break;
    		}
    	}

    	for (int k = 55; k < 61; k++) {
    		b[99] = (byte)k;
    		if (sha1_32(b) == 210143911) {
    			break;
    		}
    	}

    	// Tries 20 values for byte 100, 48 to 67. If none matches, the byte is left at 67.
    	for (int k = 48; k < 68; k++) {
    		b[100] = (byte)k;
    		if (sha1_32(b) == -1071359732) {
    			break;
    		}
    	}

    	for (int k = 112; k < 119; k++) {
    		b[101] = (byte)k;
    		if (sha1_32(b) == 156715898) {
    			break;
    		}
    	}

    	for (int k = 89; k < 101; k++) {
    		b[102] = (byte)k;
    		if (sha1_32(b) == 1745786045) {
    			break;
    		}
    	}

    	for (int k = 21; k < 36; k++) {
    		b[103] = (byte)k;
    		if (sha1_32(b) == 1681200725) {
    			break;
    		}
    	}

    	// Tries ten values for byte 104, from -128 to -119.
    	for (int k = -128; k < -118; k++) {
    		b[104] = (byte)k;
    		if (sha1_32(b) == 1396449011) {
    			break;
    		}
    	}

    	for (int k = 98; k < 109; k++) {
    		b[105] = (byte)k;
    		if (sha1_32(b) == 1514452677) {
    			break;
    		}
    	}

    	for (int k = 64; k < 81; k++) {
    		b[106] = (byte)k;
    		if (sha1_32(b) == -1615431744) {
    			break;
    		}
    	}

    	for (int k = 57; k < 73; k++) {
    		b[107] = (byte)k;
    		if (sha1_32(b) == -1097040213) {
    			break;
    		}
    	}

    	// Tries 25 values for byte 108, 35 to 59.
    	for (int k = 35; k < 60; k++) {
    		b[108] = (byte)k;
    		if (sha1_32(b) == -326100562) {
    			break;
    		}
    	}

    	for (int k = 5; k < 23; k++) {
    		b[109] = (byte)k;
    		if (sha1_32(b) == -1827065301) {
    			break;
    		}
    	}

    	// Byte 110 has one of the widest runs, 31 values from -86 to -56 (unsigned 170 to 200). In
    	// the worst case this means 31 full 1239-byte digests for a single index.
    	for (int k = -86; k < -55; k++) {
    		b[110] = (byte)k;
    		if (sha1_32(b) == 917225437) {
    			break;
    		}
    	}

    	for (int k = -7; k < 13; k++) {
    		b[111] = (byte)k;
    		if (sha1_32(b) == 1305294675) {
    			break;
    		}
    	}

    	// Tries 26 values for byte 112, -79 to -54. This is the last search before the first
    	// directly written byte.
    	for (int k = -79; k < -53; k++) {
    		b[112] = (byte)k;
    		if (sha1_32(b) == -1985837139) {
    			break;
    		}
    	}

    	// Byte 113 is not searched. It is written directly as 2, and from here on it is part of
    	// the input to every later comparison.
    	b[113] = 2;
    	sha1_32(b);

    	// Tries nine values for byte 114, -52 to -44. Its target assumes b[113] is 2, so the
    	// direct write above must happen before this loop.
    	for (int k = -52; k < -43; k++) {
    		b[114] = (byte)k;
    		if (sha1_32(b) == 1010798417) {
    			break;
    		}
    	}

    	for (int k = 66; k < 86; k++) {
    		b[115] = (byte)k;
    		if (sha1_32(b) == 551662032) {
    			break;
    		}
    	}

    	for (int k = 86; k < 112; k++) {
    		b[116] = (byte)k;
    		if (sha1_32(b) == -608524939) {
    			break;
    		}
    	}

    	for (int k = -107; k < -97; k++) {
    		b[117] = (byte)k;
    		if (sha1_32(b) == -123094753) {
    			break;
    		}
    	}

    	// Tries 22 values for byte 118, 3 to 24.
    	for (int k = 3; k < 25; k++) {
    		b[118] = (byte)k;
    		if (sha1_32(b) == 655032222) {
    			break;
    		}
    	}

    	for (int k = -62; k < -51; k++) {
    		b[119] = (byte)k;
    		if (sha1_32(b) == -1778924415) {
    			break;
    		}
    	}

    	for (int k = -118; k < -108; k++) {
    		b[120] = (byte)k;
    		if (sha1_32(b) == 1385242180) {
    			break;
    		}
    	}

    	// Tries 25 values for byte 121, 89 to 113.
    	for (int k = 89; k < 114; k++) {
    		b[121] = (byte)k;
    		if (sha1_32(b) == -1688050104) {
    			break;
    		}
    	}

    	for (int k = -92; k < -84; k++) {
    		b[122] = (byte)k;
    		if (sha1_32(b) == -976302203) {
    			break;
    		}
    	}

    	for (int k = 13; k < 32; k++) {
    		b[123] = (byte)k;
    		if (sha1_32(b) == 634118089) {
    			break;
    		}
    	}

    	for (int k = 104; k < 125; k++) {
    		b[124] = (byte)k;
    		if (sha1_32(b) == 1795291584) {
    			break;
    		}
    	}

    	// Tries eight values for byte 125, -96 to -89.
    	for (int k = -96; k < -88; k++) {
    		b[125] = (byte)k;
    		if (sha1_32(b) == 179473880) {
    			break;
    		}
    	}

    	for (int k = 31; k < 40; k++) {
    		b[126] = (byte)k;
    		if (sha1_32(b) == 489007485) {
    			break;
    		}
    	}

    	for (int k = 61; k < 70; k++) {
    		b[127] = (byte)k;
    		if (sha1_32(b) == -1646507292) {
    			break;
    		}
    	}

    	for (int k = -54; k < -35; k++) {
    		b[128] = (byte)k;
    		if (sha1_32(b) == 1481263337) {
    			break;
    		}
    	}

    	for (int k = 57; k < 80; k++) {
    		b[129] = (byte)k;
    		if (sha1_32(b) == 1218658556) {
    			break;
    		}
    	}

    	// Tries 28 values for byte 130, 81 to 108.
    	for (int k = 81; k < 109; k++) {
    		b[130] = (byte)k;
    		if (sha1_32(b) == 261739381) {
    			break;
    		}
    	}

    	for (int k = 71; k < 78; k++) {
    		b[131] = (byte)k;
    		if (sha1_32(b) == -2047331093) {
    			break;
    		}
    	}

    	for (int k = -17; k < -6; k++) {
    		b[132] = (byte)k;
    		if (sha1_32(b) == -1370927157) {
    			break;
    		}
    	}

    	for (int k = 71; k < 92; k++) {
    		b[133] = (byte)k;
    		if (sha1_32(b) == -299616060) {
    			break;
    		}
    	}

    	for (int k = 16; k < 37; k++) {
    		b[134] = (byte)k;
    		if (sha1_32(b) == 460180708) {
    			break;
    		}
    	}

    	// Tries 21 values for byte 135, -54 to -34.
    	for (int k = -54; k < -33; k++) {
    		b[135] = (byte)k;
    		if (sha1_32(b) == 1158458812) {
    			break;
    		}
    	}

    	for (int k = 89; k < 102; k++) {
    		b[136] = (byte)k;
    		if (sha1_32(b) == -1039939523) {
    			break;
    		}
    	}

    	for (int k = 47; k < 57; k++) {
    		b[137] = (byte)k;
    		if (sha1_32(b) == 1424456313) {
    			break;
    		}
    	}

    	for (int k = -84; k < -61; k++) {
    		b[138] = (byte)k;
    		if (sha1_32(b) == -1920769365) {
    			break;
    		}
    	}

    	for (int k = 66; k < 87; k++) {
    		b[139] = (byte)k;
    		if (sha1_32(b) == 1783903547) {
    			break;
    		}
    	}

    	// Tries 16 values for byte 140, -41 to -26, which are 215 to 230 unsigned.
    	for (int k = -41; k < -25; k++) {
    		b[140] = (byte)k;
    		if (sha1_32(b) == 1223255721) {
    			break;
    		}
    	}

    	for (int k = 85; k < 99; k++) {
    		b[141] = (byte)k;
    		if (sha1_32(b) == -108201644) {
    			break;
    		}
    	}

    	for (int k = 10; k < 25; k++) {
    		b[142] = (byte)k;
    		if (sha1_32(b) == 1474819134) {
    			break;
    		}
    	}

    	for (int k = 27; k < 38; k++) {
    		b[143] = (byte)k;
    		if (sha1_32(b) == 668355327) {
    			break;
    		}
    	}

    	for (int k = -44; k < -22; k++) {
    		b[144] = (byte)k;
    		if (sha1_32(b) == -298519232) {
    			break;
    		}
    	}

    	// Tries six values for byte 145, 89 to 94.
    	for (int k = 89; k < 95; k++) {
    		b[145] = (byte)k;
    		if (sha1_32(b) == -725903721) {
    			break;
    		}
    	}

    	for (int k = -78; k < -58; k++) {
    		b[146] = (byte)k;
    		if (sha1_32(b) == -1532597674) {
    			break;
    		}
    	}

    	for (int k = 22; k < 42; k++) {
    		b[147] = (byte)k;
    		if (sha1_32(b) == 180811608) {
    			break;
    		}
    	}

    	for (int k = -35; k < -10; k++) {
    		b[148] = (byte)k;
    		if (sha1_32(b) == -664463645) {
    			break;
    		}
    	}

    	for (int k = 68; k < 92; k++) {
    		b[149] = (byte)k;
    		if (sha1_32(b) == 685950552) {
    			break;
    		}
    	}

    	for (int k = 67; k < 73; k++) {
    		b[150] = (byte)k;
    		if (sha1_32(b) == 1376135944) {
    			break;
    		}
    	}

    	// Tries 27 values for byte 151, -120 to -94.
    	for (int k = -120; k < -93; k++) {
    		b[151] = (byte)k;
    		if (sha1_32(b) == 898372199) {
    			break;
    		}
    	}

    	for (int k = 13; k < 43; k++) {
    		b[152] = (byte)k;
    		if (sha1_32(b) == -1606720721) {
    			break;
    		}
    	}

    	for (int k = -34; k < -23; k++) {
    		b[153] = (byte)k;
    		if (sha1_32(b) == 1004209633) {
    			break;
    		}
    	}

    	for (int k = -119; k < -101; k++) {
    		b[154] = (byte)k;
    		if (sha1_32(b) == -258204433) {
    			break;
    		}
    	}

    	for (int k = -77; k < -56; k++) {
    		b[155] = (byte)k;
    		if (sha1_32(b) == -1208919264) {
    			break;
    		}
    	}

    	// Tries seven values for byte 156, -118 to -112.
    	for (int k = -118; k < -111; k++) {
    		b[156] = (byte)k;
    		if (sha1_32(b) == 483190152) {
    			break;
    		}
    	}

    	for (int k = -91; k < -80; k++) {
    		b[157] = (byte)k;
    		if (sha1_32(b) == -1236078632) {
    			break;
    		}
    	}

    	for (int k = 63; k < 68; k++) {
    		b[158] = (byte)k;
    		if (sha1_32(b) == 701104676) {
    			break;
    		}
    	}

    	for (int k = -92; k < -71; k++) {
    		b[159] = (byte)k;
    		if (sha1_32(b) == 1218540777) {
    			break;
    		}
    	}

    	for (int k = -92; k < -82; k++) {
    		b[160] = (byte)k;
    		if (sha1_32(b) == -814522513) {
    			break;
    		}
    	}

    	for (int k = -120; k < -107; k++) {
    		b[161] = (byte)k;
    		if (sha1_32(b) == 951100687) {
    			break;
    		}
    	}

    	// Tries 28 values for byte 162, 81 to 108. This is the same range as byte 130, but the
    	// target and the preceding bytes are different.
    	for (int k = 81; k < 109; k++) {
    		b[162] = (byte)k;
    		if (sha1_32(b) == -683936419) {
    			break;
    		}
    	}

    	for (int k = -71; k < -60; k++) {
    		b[163] = (byte)k;
    		if (sha1_32(b) == -1182367244) {
    			break;
    		}
    	}

    	for (int k = -82; k < -57; k++) {
    		b[164] = (byte)k;
    		if (sha1_32(b) == 681938525) {
    			break;
    		}
    	}

    	// Tries 18 values for byte 165, -10 to 7. The range crosses zero.
    	for (int k = -10; k < 8; k++) {
    		b[165] = (byte)k;
    		if (sha1_32(b) == 192132211) {
    			break;
    		}
    	}

    	for (int k = 99; k < 118; k++) {
    		b[166] = (byte)k;
    		if (sha1_32(b) == -1171939441) {
    			break;
    		}
    	}

    	for (int k = -37; k < -19; k++) {
    		b[167] = (byte)k;
    		if (sha1_32(b) == -1095833178) {
    			break;
    		}
    	}

    	for (int k = 4; k < 13; k++) {
    		b[168] = (byte)k;
    		if (sha1_32(b) == -539523592) {
    			break;
    		}
    	}

    	for (int k = 77; k < 83; k++) {
    		b[169] = (byte)k;
    		if (sha1_32(b) == 1024022928) {
    			break;
    		}
    	}

    	// Tries 23 values for byte 170, -109 to -87.
    	for (int k = -109; k < -86; k++) {
    		b[170] = (byte)k;
    		if (sha1_32(b) == -236065952) {
    			break;
    		}
    	}

    	for (int k = -98; k < -85; k++) {
    		b[171] = (byte)k;
    		if (sha1_32(b) == -1912593452) {
    			break;
    		}
    	}

    	for (int k = -53; k < -43; k++) {
    		b[172] = (byte)k;
    		if (sha1_32(b) == -1750759291) {
    			break;
    		}
    	}

    	// Tries 30 values for byte 173, -32 to -3. If none matches, the byte keeps -3.
    	for (int k = -32; k < -2; k++) {
    		b[173] = (byte)k;
    		if (sha1_32(b) == -689138152) {
    			break;
    		}
    	}

    	for (int k = -80; k < -74; k++) {
    		b[174] = (byte)k;
    		if (sha1_32(b) == 1621535579) {
    			break;
    		}
    	}

    	for (int k = 64; k < 83; k++) {
    		b[175] = (byte)k;
    		if (sha1_32(b) == 1521141748) {
    			break;
    		}
    	}

    	for (int k = 6; k < 19; k++) {
    		b[176] = (byte)k;
    		if (sha1_32(b) == -510386423) {
    			break;
    		}
    	}

    	for (int k = -58; k < -47; k++) {
    		b[177] = (byte)k;
    		if (sha1_32(b) == 1244195693) {
    			break;
    		}
    	}

    	// Tries 27 values for byte 178, -35 to -9.
    	for (int k = -35; k < -8; k++) {
    		b[178] = (byte)k;
    		if (sha1_32(b) == 1734065480) {
    			break;
    		}
    	}

    	for (int k = 47; k < 66; k++) {
    		b[179] = (byte)k;
    		if (sha1_32(b) == 1629756856) {
    			break;
    		}
    	}

    	for (int k = -54; k < -40; k++) {
    		b[180] = (byte)k;
    		if (sha1_32(b) == 160863053) {
    			break;
    		}
    	}

    	// Tries eight values for byte 181, 120 to 127, the top of the byte range.
    	for (int k = 120; k < 128; k++) {
    		b[181] = (byte)k;
    		if (sha1_32(b) == -672676095) {
    			break;
    		}
    	}

    	for (int k = -43; k < -26; k++) {
    		b[182] = (byte)k;
    		if (sha1_32(b) == -1915499857) {
    			break;
    		}
    	}

    	for (int k = -26; k < -11; k++) {
    		b[183] = (byte)k;
    		if (sha1_32(b) == -629260962) {
    			break;
    		}
    	}

    	for (int k = 101; k < 121; k++) {
    		b[184] = (byte)k;
    		if (sha1_32(b) == -480422970) {
    			break;
    		}
    	}

    	// Tries 15 values for byte 185, 101 to 115.
    	for (int k = 101; k < 116; k++) {
    		b[185] = (byte)k;
    		if (sha1_32(b) == 874982464) {
    			break;
    		}
    	}

    	for (int k = -41; k < -30; k++) {
    		b[186] = (byte)k;
    		if (sha1_32(b) == 1645578250) {
    			break;
    		}
    	}

    	for (int k = 6; k < 26; k++) {
    		b[187] = (byte)k;
    		if (sha1_32(b) == 1099602375) {
    			break;
    		}
    	}

    	for (int k = 94; k < 106; k++) {
    		b[188] = (byte)k;
    		if (sha1_32(b) == -1719015848) {
    			break;
    		}
    	}

    	// Byte 189 has only two candidates, -22 and -21. If -22 does not match, b[189] ends as -21
    	// whether or not that value matches.
    	for (int k = -22; k < -20; k++) {
    		b[189] = (byte)k;
    		if (sha1_32(b) == 1313223650) {
    			break;
    		}
    	}

    	for (int k = 34; k < 49; k++) {
    		b[190] = (byte)k;
    		if (sha1_32(b) == 722678704) {
    			break;
    		}
    	}

    	for (int k = 17; k < 29; k++) {
    		b[191] = (byte)k;
    		if (sha1_32(b) == 520288368) {
    			break;
    		}
    	}

    	for (int k = 32; k < 48; k++) {
    		b[192] = (byte)k;
    		if (sha1_32(b) == 889192358) {
    			break;
    		}
    	}

    	for (int k = 34; k < 52; k++) {
    		b[193] = (byte)k;
    		if (sha1_32(b) == -448162856) {
    			break;
    		}
    	}

    	// Tries nine values for byte 194, -25 to -17.
    	for (int k = -25; k < -16; k++) {
    		b[194] = (byte)k;
    		if (sha1_32(b) == -44170390) {
    			break;
    		}
    	}

    	for (int k = -117; k < -96; k++) {
    		b[195] = (byte)k;
    		if (sha1_32(b) == -2027754513) {
    			break;
    		}
    	}

    	// Tries nine values for byte 196, 1 to 9. 0 is not a candidate, so this byte ends non-zero
    	// even without a match.
    	for (int k = 1; k < 10; k++) {
    		b[196] = (byte)k;
    		if (sha1_32(b) == -699455524) {
    			break;
    		}
    	}

    	for (int k = -68; k < -52; k++) {
    		b[197] = (byte)k;
    		if (sha1_32(b) == -127236756) {
    			break;
    		}
    	}

    	// The bound 1 is exclusive, so byte 198 tries 26 values, -25 through 0. If none matches,
    	// it is left at 0, the same value the array started with.
    	for (int k = -25; k < 1; k++) {
    		b[198] = (byte)k;
    		if (sha1_32(b) == 1873910236) {
    			break;
    		}
    	}

    	for (int k = -97; k < -76; k++) {
    		b[199] = (byte)k;
    		if (sha1_32(b) == 630115870) {
    			break;
    		}
    	}

    	for (int k = -63; k < -43; k++) {
    		b[200] = (byte)k;
    		if (sha1_32(b) == -1933055659) {
    			break;
    		}
    	}

    	for (int k = 107; k < 114; k++) {
    		b[201] = (byte)k;
    		if (sha1_32(b) == 718231708) {
    			break;
    		}
    	}

    	for (int k = -52; k < -43; k++) {
    		b[202] = (byte)k;
    		if (sha1_32(b) == 2135782116) {
    			break;
    		}
    	}

    	// Tries 15 values for byte 203, -6 to 8.
    	for (int k = -6; k < 9; k++) {
    		b[203] = (byte)k;
    		if (sha1_32(b) == -934210092) {
    			break;
    		}
    	}

    	for (int k = 27; k < 42; k++) {
    		b[204] = (byte)k;
    		if (sha1_32(b) == -726977421) {
    			break;
    		}
    	}

    	for (int k = 67; k < 80; k++) {
    		b[205] = (byte)k;
    		if (sha1_32(b) == -562720634) {
    			break;
    		}
    	}

    	for (int k = -4; k < 13; k++) {
    		b[206] = (byte)k;
    		if (sha1_32(b) == 1979531211) {
    			break;
    		}
    	}

    	for (int k = -89; k < -71; k++) {
    		b[207] = (byte)k;
    		if (sha1_32(b) == 755872572) {
    			break;
    		}
    	}

    	for (int k = 16; k < 25; k++) {
    		b[208] = (byte)k;
    		if (sha1_32(b) == -807477049) {
    			break;
    		}
    	}

    	for (int k = 28; k < 40; k++) {
    		b[209] = (byte)k;
    		if (sha1_32(b) == 1847831963) {
    			break;
    		}
    	}

    	for (int k = -67; k < -45; k++) {
    		b[210] = (byte)k;
    		if (sha1_32(b) == -891870069) {
    			break;
    		}
    	}

    	// Tries 29 values for byte 211, 17 to 45.
    	for (int k = 17; k < 46; k++) {
    		b[211] = (byte)k;
    		if (sha1_32(b) == 2134854471) {
    			break;
    		}
    	}

    	for (int k = 55; k < 64; k++) {
    		b[212] = (byte)k;
    		if (sha1_32(b) == -1213553320) {
    			break;
    		}
    	}

    	for (int k = 117; k < 127; k++) {
    		b[213] = (byte)k;
    		if (sha1_32(b) == -954779987) {
    			break;
    		}
    	}

    	for (int k = 56; k < 78; k++) {
    		b[214] = (byte)k;
    		if (sha1_32(b) == -1926551194) {
    			break;
    		}
    	}

    	for (int k = 1; k < 18; k++) {
    		b[215] = (byte)k;
    		if (sha1_32(b) == -1159202441) {
    			break;
    		}
    	}

    	for (int k = -124; k < -105; k++) {
    		b[216] = (byte)k;
    		if (sha1_32(b) == -493114265) {
    			break;
    		}
    	}

    	for (int k = -107; k < -96; k++) {
    		b[217] = (byte)k;
    		if (sha1_32(b) == 887232997) {
    			break;
    		}
    	}

    	// Tries six values for byte 218, -71 to -66.
    	for (int k = -71; k < -65; k++) {
    		b[218] = (byte)k;
    		if (sha1_32(b) == 1401845893) {
    			break;
    		}
    	}

    	for (int k = -26; k < -11; k++) {
    		b[219] = (byte)k;
    		if (sha1_32(b) == -2020160663) {
    			break;
    		}
    	}

    	for (int k = 49; k < 63; k++) {
    		b[220] = (byte)k;
    		if (sha1_32(b) == 602522620) {
    			break;
    		}
    	}

    	for (int k = -58; k < -32; k++) {
    		b[221] = (byte)k;
    		if (sha1_32(b) == 285302739) {
    			break;
    		}
    	}

    	for (int k = -65; k < -45; k++) {
    		b[222] = (byte)k;
    		if (sha1_32(b) == -509628984) {
    			break;
    		}
    	}

    	// Tries eight values for byte 223, -128 to -121.
    	for (int k = -128; k < -120; k++) {
    		b[223] = (byte)k;
    		if (sha1_32(b) == -242747592) {
    			break;
    		}
    	}

    	for (int k = 117; k < 127; k++) {
    		b[224] = (byte)k;
    		if (sha1_32(b) == 552375931) {
    			break;
    		}
    	}

    	for (int k = 58; k < 75; k++) {
    		b[225] = (byte)k;
    		if (sha1_32(b) == -622042797) {
    			break;
    		}
    	}

    	for (int k = 42; k < 59; k++) {
    		b[226] = (byte)k;
    		if (sha1_32(b) == 1194748112) {
    			break;
    		}
    	}

    	for (int k = -41; k < -30; k++) {
    		b[227] = (byte)k;
    		if (sha1_32(b) == -540351770) {
    			break;
    		}
    	}

    	for (int k = 34; k < 52; k++) {
    		b[228] = (byte)k;
    		if (sha1_32(b) == -567468668) {
    			break;
    		}
    	}

    	// Tries 23 values for byte 229, 96 to 118.
    	for (int k = 96; k < 119; k++) {
    		b[229] = (byte)k;
    		if (sha1_32(b) == 661951207) {
    			break;
    		}
    	}

    	for (int k = -36; k < -18; k++) {
    		b[230] = (byte)k;
    		if (sha1_32(b) == -2433816) {
    			break;
    		}
    	}

    	for (int k = 46; k < 58; k++) {
    		b[231] = (byte)k;
    		if (sha1_32(b) == -128892075) {
    			break;
    		}
    	}

    	for (int k = 62; k < 75; k++) {
    		b[232] = (byte)k;
    		if (sha1_32(b) == 349656034) {
    			break;
    		}
    	}

    	for (int k = -39; k < -25; k++) {
    		b[233] = (byte)k;
    		if (sha1_32(b) == -242192468) {
    			break;
    		}
    	}

    	// The bound 0 is exclusive, so byte 234 tries 22 negative values, -22 to -1, and never
    	// tries 0.
    	for (int k = -22; k < 0; k++) {
    		b[234] = (byte)k;
    		if (sha1_32(b) == 1958648305) {
    			break;
    		}
    	}

    	for (int k = -105; k < -86; k++) {
    		b[235] = (byte)k;
    		if (sha1_32(b) == -1441160783) {
    			break;
    		}
    	}

    	for (int k = 105; k < 118; k++) {
    		b[236] = (byte)k;
    		if (sha1_32(b) == -1551995746) {
    			break;
    		}
    	}

    	for (int k = -52; k < -26; k++) {
    		b[237] = (byte)k;
    		if (sha1_32(b) == 61991247) {
    			break;
    		}
    	}

    	for (int k = -40; k < -12; k++) {
    		b[238] = (byte)k;
    		if (sha1_32(b) == 1691269829) {
    			break;
    		}
    	}

    	for (int k = -38; k < -27; k++) {
    		b[239] = (byte)k;
    		if (sha1_32(b) == -1522254494) {
    			break;
    		}
    	}

    	// Tries 19 values for byte 240, 14 to 32.
    	for (int k = 14; k < 33; k++) {
    		b[240] = (byte)k;
    		if (sha1_32(b) == -1856919058) {
    			break;
    		}
    	}

    	for (int k = -91; k < -77; k++) {
    		b[241] = (byte)k;
    		if (sha1_32(b) == 984529503) {
    			break;
    		}
    	}

    	for (int k = -124; k < -107; k++) {
    		b[242] = (byte)k;
    		if (sha1_32(b) == -555865966) {
    			break;
    		}
    	}

    	for (int k = -82; k < -63; k++) {
    		b[243] = (byte)k;
    		if (sha1_32(b) == 851850803) {
    			break;
    		}
    	}

    	for (int k = -110; k < -85; k++) {
    		b[244] = (byte)k;
    		if (sha1_32(b) == -1471828845) {
    			break;
    		}
    	}

    	for (int k = 87; k < 105; k++) {
    		b[245] = (byte)k;
    		if (sha1_32(b) == 646717163) {
    			break;
    		}
    	}

    	// Byte 246 starts at 0, the value it already holds, and tries 29 values up to 28. The
    	// first digest of this loop hashes the same bytes as the state left by the search for byte
    	// 245.
    	for (int k = 0; k < 29; k++) {
    		b[246] = (byte)k;
    		if (sha1_32(b) == 1820493602) {
    			break;
    		}
    	}

    	for (int k = -32; k < -25; k++) {
    		b[247] = (byte)k;
    		if (sha1_32(b) == 901202135) {
    			break;
    		}
    	}

    	for (int k = -122; k < -105; k++) {
    		b[248] = (byte)k;
    		if (sha1_32(b) == 14513700) {
    			break;
    		}
    	}

    	for (int k = 91; k < 112; k++) {
    		b[249] = (byte)k;
    		if (sha1_32(b) == -1324890286) {
    			break;
    		}
    	}

    	// Tries 20 values for byte 250, -5 to 14.
    	for (int k = -5; k < 15; k++) {
    		b[250] = (byte)k;
    		if (sha1_32(b) == 820749591) {
    			break;
    		}
    	}

    	for (int k = -71; k < -58; k++) {
    		b[251] = (byte)k;
    		if (sha1_32(b) == -1899677606) {
    			break;
    		}
    	}

    	for (int k = -60; k < -53; k++) {
    		b[252] = (byte)k;
    		if (sha1_32(b) == -131017057) {
    			break;
    		}
    	}

    	for (int k = -54; k < -39; k++) {
    		b[253] = (byte)k;
    		if (sha1_32(b) == -1511132566) {
    			break;
    		}
    	}

    	// Byte 254 is written directly as -4 (0xFC unsigned) rather than searched. The next
    	// search's target assumes this value is in place.
    	b[254] = -4;
    	sha1_32(b);

    	// Tries five values for byte 255, 56 to 60. Its digest includes the direct write to b[254]
    	// above.
    	for (int k = 56; k < 61; k++) {
    		b[255] = (byte)k;
    		if (sha1_32(b) == -136205348) {
    			break;
    		}
    	}

    	for (int k = 28; k < 41; k++) {
    		b[256] = (byte)k;
    		if (sha1_32(b) == 705691270) {
    			break;
    		}
    	}

    	for (int k = -17; k < 0; k++) {
    		b[257] = (byte)k;
    		if (sha1_32(b) == -979312127) {
    			break;
    		}
    	}

    	for (int k = -29; k < -11; k++) {
    		b[258] = (byte)k;
    		if (sha1_32(b) == 234984858) {
    			break;
    		}
    	}

    	for (int k = 32; k < 49; k++) {
    		b[259] = (byte)k;
    		if (sha1_32(b) == 1057382338) {
    			break;
    		}
    	}

    	for (int k = -109; k < -91; k++) {
    		b[260] = (byte)k;
    		if (sha1_32(b) == -932922663) {
    			break;
    		}
    	}

    	for (int k = -61; k < -35; k++) {
    		b[261] = (byte)k;
    		if (sha1_32(b) == -1803099669) {
    			break;
    		}
    	}

    	for (int k = -100; k < -74; k++) {
    		b[262] = (byte)k;
    		if (sha1_32(b) == -1899205569) {
    			break;
    		}
    	}

    	for (int k = 52; k < 73; k++) {
    		b[263] = (byte)k;
    		if (sha1_32(b) == 607990535) {
    			break;
    		}
    	}

    	// Tries eight values for byte 264, -7 through 0. 0 is the last candidate and also the
    	// fallback.
    	for (int k = -7; k < 1; k++) {
    		b[264] = (byte)k;
    		if (sha1_32(b) == 1850425176) {
    			break;
    		}
    	}

    	for (int k = -64; k < -52; k++) {
    		b[265] = (byte)k;
    		if (sha1_32(b) == -913819744) {
    			break;
    		}
    	}

    	for (int k = 37; k < 47; k++) {
    		b[266] = (byte)k;
    		if (sha1_32(b) == -1036354075) {
    			break;
    		}
    	}

    	for (int k = -82; k < -74; k++) {
    		b[267] = (byte)k;
    		if (sha1_32(b) == 1677307750) {
    			break;
    		}
    	}

    	for (int k = -99; k < -84; k++) {
    		b[268] = (byte)k;
    		if (sha1_32(b) == -1386442026) {
    			break;
    		}
    	}

    	// Tries 26 values for byte 269, 59 to 84.
    	for (int k = 59; k < 85; k++) {
    		b[269] = (byte)k;
    		if (sha1_32(b) == 1922159049) {
    			break;
    		}
    	}

    	for (int k = -49; k < -24; k++) {
    		b[270] = (byte)k;
    		if (sha1_32(b) == -530529308) {
    			break;
    		}
    	}

    	for (int k = -66; k < -54; k++) {
    		b[271] = (byte)k;
    		if (sha1_32(b) == 1059900230) {
    			break;
    		}
    	}

    	for (int k = 45; k < 64; k++) {
    		b[272] = (byte)k;
    		if (sha1_32(b) == -718001772) {
    			break;
    		}
    	}

    	for (int k = -114; k < -98; k++) {
    		b[273] = (byte)k;
    		if (sha1_32(b) == -732400560) {
    			break;
    		}
    	}

    	for (int k = 46; k < 59; k++) {
    		b[274] = (byte)k;
    		if (sha1_32(b) == -1661392584) {
    			break;
    		}
    	}

    	for (int k = -45; k < -20; k++) {
    		b[275] = (byte)k;
    		if (sha1_32(b) == 1012258844) {
    			break;
    		}
    	}

    	for (int k = 62; k < 70; k++) {
    		b[276] = (byte)k;
    		if (sha1_32(b) == -20432961) {
    			break;
    		}
    	}

    	// Byte 277 tries only -75 and -74. If -75 fails, -74 is kept even without a match.
    	for (int k = -75; k < -73; k++) {
    		b[277] = (byte)k;
    		if (sha1_32(b) == 1127825226) {
    			break;
    		}
    	}

    	for (int k = 109; k < 120; k++) {
    		b[278] = (byte)k;
    		if (sha1_32(b) == 344435917) {
    			break;
    		}
    	}

    	// Tries 22 values for byte 279, -11 to 10.
    	for (int k = -11; k < 11; k++) {
    		b[279] = (byte)k;
    		if (sha1_32(b) == -1831278154) {
    			break;
    		}
    	}

    	for (int k = -66; k < -60; k++) {
    		b[280] = (byte)k;
    		if (sha1_32(b) == -1006809154) {
    			break;
    		}
    	}

    	for (int k = 98; k < 116; k++) {
    		b[281] = (byte)k;
    		if (sha1_32(b) == -633046991) {
    			break;
    		}
    	}

    	for (int k = 76; k < 80; k++) {
    		b[282] = (byte)k;
    		if (sha1_32(b) == -348716219) {
    			break;
    		}
    	}

    	for (int k = 62; k < 88; k++) {
    		b[283] = (byte)k;
    		if (sha1_32(b) == 401545720) {
    			break;
    		}
    	}

    	for (int k = -90; k < -82; k++) {
    		b[284] = (byte)k;
    		if (sha1_32(b) == -154658403) {
    			break;
    		}
    	}

    	for (int k = -128; k < -119; k++) {
    		b[285] = (byte)k;
    		if (sha1_32(b) == 312417702) {
    			break;
    		}
    	}

    	for (int k = -36; k < -21; k++) {
    		b[286] = (byte)k;
    		if (sha1_32(b) == -1453997588) {
    			break;
    		}
    	}

    	// Tries 15 values for byte 287, -70 to -56.
    	for (int k = -70; k < -55; k++) {
    		b[287] = (byte)k;
    		if (sha1_32(b) == 186456806) {
    			break;
    		}
    	}

    	for (int k = 8; k < 23; k++) {
    		b[288] = (byte)k;
    		if (sha1_32(b) == -324376930) {
    			break;
    		}
    	}

    	for (int k = 26; k < 39; k++) {
    		b[289] = (byte)k;
    		if (sha1_32(b) == -515339143) {
    			break;
    		}
    	}

    	for (int k = -45; k < -31; k++) {
    		b[290] = (byte)k;
    		if (sha1_32(b) == -729792788) {
    			break;
    		}
    	}

    	// Byte 291 tries just two values, -23 and -22 (233 and 234 unsigned).
    	for (int k = -23; k < -21; k++) {
    		b[291] = (byte)k;
    		if (sha1_32(b) == -754864318) {
    			break;
    		}
    	}

    	for (int k = -116; k < -98; k++) {
    		b[292] = (byte)k;
    		if (sha1_32(b) == -1464462512) {
    			break;
    		}
    	}

    	for (int k = 112; k < 128; k++) {
    		b[293] = (byte)k;
    		if (sha1_32(b) == -1996314748) {
    			break;
    		}
    	}

    	for (int k = -32; k < -15; k++) {
    		b[294] = (byte)k;
    		if (sha1_32(b) == -199087041) {
    			break;
    		}
    	}

    	// Tries eight values for byte 295, -9 to -2. The bound -1 is excluded.
    	for (int k = -9; k < -1; k++) {
    		b[295] = (byte)k;
    		if (sha1_32(b) == 348475981) {
    			break;
    		}
    	}

    	for (int k = 24; k < 38; k++) {
    		b[296] = (byte)k;
    		if (sha1_32(b) == -605045217) {
    			break;
    		}
    	}

    	for (int k = -71; k < -64; k++) {
    		b[297] = (byte)k;
    		if (sha1_32(b) == -1373916749) {
    			break;
    		}
    	}

    	for (int k = -40; k < -24; k++) {
    		b[298] = (byte)k;
    		if (sha1_32(b) == -1252179456) {
    			break;
    		}
    	}

    	// Tries 18 values for byte 299, 0 to 17. The first candidate equals the byte's starting
    	// value.
    	for (int k = 0; k < 18; k++) {
    		b[299] = (byte)k;
    		if (sha1_32(b) == -42549875) {
    			break;
    		}
    	}

    	for (int k = -100; k < -83; k++) {
    		b[300] = (byte)k;
    		if (sha1_32(b) == -1564969652) {
    			break;
    		}
    	}

    	for (int k = -43; k < -37; k++) {
    		b[301] = (byte)k;
    		if (sha1_32(b) == 1819934697) {
    			break;
    		}
    	}

    	for (int k = -87; k < -67; k++) {
    		b[302] = (byte)k;
    		if (sha1_32(b) == 1047404299) {
    			break;
    		}
    	}

    	for (int k = -67; k < -54; k++) {
    		b[303] = (byte)k;
    		if (sha1_32(b) == 481416081) {
    			break;
    		}
    	}

    	for (int k = 68; k < 76; k++) {
    		b[304] = (byte)k;
    		if (sha1_32(b) == -1312034461) {
    			break;
    		}
    	}

    	for (int k = 86; k < 98; k++) {
    		b[305] = (byte)k;
    		if (sha1_32(b) == -1765529827) {
    			break;
    		}
    	}

    	for (int k = -60; k < -48; k++) {
    		b[306] = (byte)k;
    		if (sha1_32(b) == 1250361738) {
    			break;
    		}
    	}

    	for (int k = 47; k < 64; k++) {
    		b[307] = (byte)k;
    		if (sha1_32(b) == 1945422787) {
    			break;
    		}
    	}

    	// Tries 26 values for byte 308, -4 to 21.
    	for (int k = -4; k < 22; k++) {
    		b[308] = (byte)k;
    		if (sha1_32(b) == -1260011876) {
    			break;
    		}
    	}

    	for (int k = -14; k < 3; k++) {
    		b[309] = (byte)k;
    		if (sha1_32(b) == 804615967) {
    			break;
    		}
    	}

    	for (int k = 13; k < 35; k++) {
    		b[310] = (byte)k;
    		if (sha1_32(b) == 444408582) {
    			break;
    		}
    	}

    	for (int k = 49; k < 66; k++) {
    		b[311] = (byte)k;
    		if (sha1_32(b) == -1589426146) {
    			break;
    		}
    	}

    	// Tries 16 values for byte 312, 112 to 127.
    	for (int k = 112; k < 128; k++) {
    		b[312] = (byte)k;
    		if (sha1_32(b) == 843958171) {
    			break;
    		}
    	}

    	for (int k = 59; k < 71; k++) {
    		b[313] = (byte)k;
    		if (sha1_32(b) == -106372971) {
    			break;
    		}
    	}

    	for (int k = -67; k < -52; k++) {
    		b[314] = (byte)k;
    		if (sha1_32(b) == 359712018) {
    			break;
    		}
    	}

    	for (int k = -54; k < -44; k++) {
    		b[315] = (byte)k;
    		if (sha1_32(b) == -1439627379) {
    			break;
    		}
    	}

    	for (int k = -118; k < -107; k++) {
    		b[316] = (byte)k;
    		if (sha1_32(b) == -2046917904) {
    			break;
    		}
    	}

    	for (int k = 91; k < 113; k++) {
    		b[317] = (byte)k;
    		if (sha1_32(b) == -1463189966) {
    			break;
    		}
    	}

    	// Tries 19 values for byte 318, 39 to 57.
    	for (int k = 39; k < 58; k++) {
    		b[318] = (byte)k;
    		if (sha1_32(b) == -694520070) {
    			break;
    		}
    	}

    	for (int k = 92; k < 113; k++) {
    		b[319] = (byte)k;
    		if (sha1_32(b) == -1435277931) {
    			break;
    		}
    	}

    	for (int k = 62; k < 77; k++) {
    		b[320] = (byte)k;
    		if (sha1_32(b) == 238547091) {
    			break;
    		}
    	}

    	for (int k = 101; k < 121; k++) {
    		b[321] = (byte)k;
    		if (sha1_32(b) == 1175451640) {
    			break;
    		}
    	}

    	for (int k = 63; k < 89; k++) {
    		b[322] = (byte)k;
    		if (sha1_32(b) == -223793078) {
    			break;
    		}
    	}

    	for (int k = -62; k < -50; k++) {
    		b[323] = (byte)k;
    		if (sha1_32(b) == 1497766968) {
    			break;
    		}
    	}

    	// Tries four values for byte 324, 93 to 96.
    	for (int k = 93; k < 97; k++) {
    		b[324] = (byte)k;
    		if (sha1_32(b) == 1939247725) {
    			break;
    		}
    	}

    	for (int k = 25; k < 39; k++) {
    		b[325] = (byte)k;
    		if (sha1_32(b) == 175028078) {
    			break;
    		}
    	}

    	for (int k = 62; k < 90; k++) {
    		b[326] = (byte)k;
    		if (sha1_32(b) == -1096857359) {
    			break;
    		}
    	}

    	for (int k = -35; k < -26; k++) {
    		b[327] = (byte)k;
    		if (sha1_32(b) == 223276860) {
    			break;
    		}
    	}

    	for (int k = -81; k < -65; k++) {
    		b[328] = (byte)k;
    		if (sha1_32(b) == -261054899) {
    			break;
    		}
    	}

    	for (int k = -128; k < -119; k++) {
    		b[329] = (byte)k;
    		if (sha1_32(b) == 1770120019) {
    			break;
    		}
    	}

    	// Tries 15 values for byte 330, 113 to 127.
    	for (int k = 113; k < 128; k++) {
    		b[330] = (byte)k;
    		if (sha1_32(b) == -1265078880) {
    			break;
    		}
    	}

    	// Byte 331 uses the same 113 to 127 range as byte 330. Its target is compared after b[330]
    	// has been chosen, so the two searches are independent only in their bounds.
    	for (int k = 113; k < 128; k++) {
    		b[331] = (byte)k;
    		if (sha1_32(b) == -2063579276) {
    			break;
    		}
    	}

    	// Tries six values for byte 332, -101 to -96.
    	for (int k = -101; k < -95; k++) {
    		b[332] = (byte)k;
    		if (sha1_32(b) == 1557340297) {
    			break;
    		}
    	}

    	for (int k = -112; k < -87; k++) {
    		b[333] = (byte)k;
    		if (sha1_32(b) == 318896713) {
    			break;
    		}
    	}

    	for (int k = -85; k < -70; k++) {
    		b[334] = (byte)k;
    		if (sha1_32(b) == 1748923508) {
    			break;
    		}
    	}

    	for (int k = 110; k < 119; k++) {
    		b[335] = (byte)k;
    		if (sha1_32(b) == -1863086237) {
    			break;
    		}
    	}

    	// Tries 20 values for byte 336, -21 to -2.
    	for (int k = -21; k < -1; k++) {
    		b[336] = (byte)k;
    		if (sha1_32(b) == 1546123795) {
    			break;
    		}
    	}

    	for (int k = 80; k < 103; k++) {
    		b[337] = (byte)k;
    		if (sha1_32(b) == -568937755) {
    			break;
    		}
    	}

    	for (int k = -38; k < -22; k++) {
    		b[338] = (byte)k;
    		if (sha1_32(b) == -630318925) {
    			break;
    		}
    	}

    	for (int k = 70; k < 86; k++) {
    		b[339] = (byte)k;
    		if (sha1_32(b) == 1208333373) {
    			break;
    		}
    	}

    	for (int k = 65; k < 80; k++) {
    		b[340] = (byte)k;
    		if (sha1_32(b) == -862156405) {
    			break;
    		}
    	}

    	for (int k = 44; k < 68; k++) {
    		b[341] = (byte)k;
    		if (sha1_32(b) == 1410927146) {
    			break;
    		}
    	}

    	for (int k = 114; k < 126; k++) {
    		b[342] = (byte)k;
    		if (sha1_32(b) == 686406023) {
    			break;
    		}
    	}

    	for (int k = 3; k < 25; k++) {
    		b[343] = (byte)k;
    		if (sha1_32(b) == 164774349) {
    			break;
    		}
    	}

    	// Tries twelve values for byte 344, 0 to 11.
    	for (int k = 0; k < 12; k++) {
    		b[344] = (byte)k;
    		if (sha1_32(b) == 330612686) {
    			break;
    		}
    	}

    	for (int k = -112; k < -102; k++) {
    		b[345] = (byte)k;
    		if (sha1_32(b) == -1131705714) {
    			break;
    		}
    	}

    	for (int k = -19; k < -8; k++) {
    		b[346] = (byte)k;
    		if (sha1_32(b) == 1185622418) {
    			break;
    		}
    	}

    	for (int k = -109; k < -85; k++) {
    		b[347] = (byte)k;
    		if (sha1_32(b) == 1849377197) {
    			break;
    		}
    	}

    	for (int k = -37; k < -17; k++) {
    		b[348] = (byte)k;
    		if (sha1_32(b) == 1108863830) {
    			break;
    		}
    	}

    	for (int k = -115; k < -95; k++) {
    		b[349] = (byte)k;
    		if (sha1_32(b) == -944565711) {
    			break;
    		}
    	}

    	for (int k = -89; k < -69; k++) {
    		b[350] = (byte)k;
    		if (sha1_32(b) == -1091683021) {
    			break;
    		}
    	}

    	for (int k = 63; k < 84; k++) {
    		b[351] = (byte)k;
    		if (sha1_32(b) == 1378513810) {
    			break;
    		}
    	}

    	for (int k = 102; k < 119; k++) {
    		b[352] = (byte)k;
    		if (sha1_32(b) == 177389543) {
    			break;
    		}
    	}

    	// Tries 29 values for byte 353, -99 to -71.
    	for (int k = -99; k < -70; k++) {
    		b[353] = (byte)k;
    		if (sha1_32(b) == 689015155) {
    			break;
    		}
    	}

    	for (int k = -91; k < -85; k++) {
    		b[354] = (byte)k;
    		if (sha1_32(b) == -286043396) {
    			break;
    		}
    	}

    	for (int k = 7; k < 15; k++) {
    		b[355] = (byte)k;
    		if (sha1_32(b) == 1519173607) {
    			break;
    		}
    	}

    	for (int k = -62; k < -52; k++) {
    		b[356] = (byte)k;
    		if (sha1_32(b) == -1354401299) {
    			break;
    		}
    	}

    	// Tries five values for byte 357, 37 to 41.
    	for (int k = 37; k < 42; k++) {
    		b[357] = (byte)k;
    		if (sha1_32(b) == -1751020608) {
    			break;
    		}
    	}

    	for (int k = -81; k < -68; k++) {
    		b[358] = (byte)k;
    		if (sha1_32(b) == -968370375) {
    			break;
    		}
    	}

    	for (int k = -60; k < -38; k++) {
    		b[359] = (byte)k;
    		if (sha1_32(b) == 151615597) {
    			break;
    		}
    	}

    	for (int k = -82; k < -70; k++) {
    		b[360] = (byte)k;
    		if (sha1_32(b) == 948399152) {
    			break;
    		}
    	}

    	for (int k = -116; k < -97; k++) {
    		b[361] = (byte)k;
    		if (sha1_32(b) == 1291226748) {
    			break;
    		}
    	}

    	for (int k = -91; k < -80; k++) {
    		b[362] = (byte)k;
    		if (sha1_32(b) == 2032198715) {
    			break;
    		}
    	}

    	for (int k = 10; k < 30; k++) {
    		b[363] = (byte)k;
    		if (sha1_32(b) == 288870922) {
    			break;
    		}
    	}

    	for (int k = -86; k < -69; k++) {
    		b[364] = (byte)k;
    		if (sha1_32(b) == 1143006751) {
    			break;
    		}
    	}

    	for (int k = -36; k < -13; k++) {
    		b[365] = (byte)k;
    		if (sha1_32(b) == -65402907) {
    			break;
    		}
    	}

    	for (int k = 105; k < 124; k++) {
    		b[366] = (byte)k;
    		if (sha1_32(b) == 1782243835) {
    			break;
    		}
    	}

    	// Tries seven values for byte 367, -119 to -113.
    	for (int k = -119; k < -112; k++) {
    		b[367] = (byte)k;
    		if (sha1_32(b) == 40523616) {
    			break;
    		}
    	}

    	for (int k = 5; k < 16; k++) {
    		b[368] = (byte)k;
    		if (sha1_32(b) == -1442835463) {
    			break;
    		}
    	}

    	// Tries four values for byte 369, 46 to 49.
    	for (int k = 46; k < 50; k++) {
    		b[369] = (byte)k;
    		if (sha1_32(b) == 1953036301) {
    			break;
    		}
    	}

    	for (int k = 13; k < 20; k++) {
    		b[370] = (byte)k;
    		if (sha1_32(b) == 1361559195) {
    			break;
    		}
    	}

    	for (int k = -65; k < -37; k++) {
    		b[371] = (byte)k;
    		if (sha1_32(b) == -82145667) {
    			break;
    		}
    	}

    	for (int k = -19; k < -9; k++) {
    		b[372] = (byte)k;
    		if (sha1_32(b) == 443577919) {
    			break;
    		}
    	}

    	for (int k = 95; k < 108; k++) {
    		b[373] = (byte)k;
    		if (sha1_32(b) == 2087512311) {
    			break;
    		}
    	}

    	// Tries seven values for byte 374, -128 to -122.
    	for (int k = -128; k < -121; k++) {
    		b[374] = (byte)k;
    		if (sha1_32(b) == -367481574) {
    			break;
    		}
    	}

    	for (int k = 44; k < 63; k++) {
    		b[375] = (byte)k;
    		if (sha1_32(b) == 162588299) {
    			break;
    		}
    	}

    	for (int k = -100; k < -86; k++) {
    		b[376] = (byte)k;
    		if (sha1_32(b) == -1085214994) {
    			break;
    		}
    	}

    	// Tries 20 values for byte 377, 0 to 19.
    	for (int k = 0; k < 20; k++) {
    		b[377] = (byte)k;
    		if (sha1_32(b) == -713226191) {
    			break;
    		}
    	}

    	for (int k = -9; k < 18; k++) {
    		b[378] = (byte)k;
    		if (sha1_32(b) == -855447182) {
    			break;
    		}
    	}

    	for (int k = -119; k < -104; k++) {
    		b[379] = (byte)k;
    		if (sha1_32(b) == -1843742277) {
    			break;
    		}
    	}

    	for (int k = 13; k < 43; k++) {
    		b[380] = (byte)k;
    		if (sha1_32(b) == -204358081) {
    			break;
    		}
    	}

    	for (int k = -8; k < 10; k++) {
    		b[381] = (byte)k;
    		if (sha1_32(b) == 1551559885) {
    			break;
    		}
    	}

    	for (int k = 89; k < 101; k++) {
    		b[382] = (byte)k;
    		if (sha1_32(b) == -1591725524) {
    			break;
    		}
    	}

    	for (int k = -44; k < -37; k++) {
    		b[383] = (byte)k;
    		if (sha1_32(b) == -634408270) {
    			break;
    		}
    	}

    	for (int k = -111; k < -93; k++) {
    		b[384] = (byte)k;
    		if (sha1_32(b) == -926842943) {
    			break;
    		}
    	}

    	// Tries five values for byte 385, -57 to -53.
    	for (int k = -57; k < -52; k++) {
    		b[385] = (byte)k;
    		if (sha1_32(b) == -819093095) {
    			break;
    		}
    	}

    	for (int k = 106; k < 122; k++) {
    		b[386] = (byte)k;
    		if (sha1_32(b) == 1475305943) {
    			break;
    		}
    	}

    	for (int k = -70; k < -62; k++) {
    		b[387] = (byte)k;
    		if (sha1_32(b) == -2035945509) {
    			break;
    		}
    	}

    	for (int k = -102; k < -92; k++) {
    		b[388] = (byte)k;
    		if (sha1_32(b) == 169516746) {
    			break;
    		}
    	}

    	for (int k = 89; k < 105; k++) {
    		b[389] = (byte)k;
    		if (sha1_32(b) == 1546796973) {
    			break;
    		}
    	}

    	for (int k = 45; k < 51; k++) {
    		b[390] = (byte)k;
    		if (sha1_32(b) == 1802421013) {
    			break;
    		}
    	}

    	for (int k = -44; k < -23; k++) {
    		b[391] = (byte)k;
    		if (sha1_32(b) == 118438175) {
    			break;
    		}
    	}

    	// Tries 31 values for byte 392, -16 to 14. This is among the widest searches and the range
    	// crosses zero.
    	for (int k = -16; k < 15; k++) {
    		b[392] = (byte)k;
    		if (sha1_32(b) == 1610591426) {
    			break;
    		}
    	}

    	for (int k = 78; k < 87; k++) {
    		b[393] = (byte)k;
    		if (sha1_32(b) == -964733670) {
    			break;
    		}
    	}

    	for (int k = 8; k < 20; k++) {
    		b[394] = (byte)k;
    		if (sha1_32(b) == -820276404) {
    			break;
    		}
    	}

    	// Tries only three values for byte 395, 104 to 106.
    	for (int k = 104; k < 107; k++) {
    		b[395] = (byte)k;
    		if (sha1_32(b) == 323094141) {
    			break;
    		}
    	}

    	for (int k = 7; k < 19; k++) {
    		b[396] = (byte)k;
    		if (sha1_32(b) == 1954785487) {
    			break;
    		}
    	}

    	for (int k = 25; k < 43; k++) {
    		b[397] = (byte)k;
    		if (sha1_32(b) == -1338683852) {
    			break;
    		}
    	}

    	for (int k = 88; k < 97; k++) {
    		b[398] = (byte)k;
    		if (sha1_32(b) == 1221565842) {
    			break;
    		}
    	}

    	for (int k = -86; k < -67; k++) {
    		b[399] = (byte)k;
    		if (sha1_32(b) == -1981392576) {
    			break;
    		}
    	}

    	for (int k = 46; k < 69; k++) {
    		b[400] = (byte)k;
    		if (sha1_32(b) == -1025118611) {
    			break;
    		}
    	}

    	for (int k = -14; k < -6; k++) {
    		b[401] = (byte)k;
    		if (sha1_32(b) == -1470069969) {
    			break;
    		}
    	}

    	for (int k = -66; k < -49; k++) {
    		b[402] = (byte)k;
    		if (sha1_32(b) == -796844903) {
    			break;
    		}
    	}

    	for (int k = 25; k < 43; k++) {
    		b[403] = (byte)k;
    		if (sha1_32(b) == -623366629) {
    			break;
    		}
    	}

    	for (int k = 71; k < 83; k++) {
    		b[404] = (byte)k;
    		if (sha1_32(b) == 393827488) {
    			break;
    		}
    	}

    	// Tries 16 values for byte 405, 112 to 127.
    	for (int k = 112; k < 128; k++) {
    		b[405] = (byte)k;
    		if (sha1_32(b) == -2129975810) {
    			break;
    		}
    	}

    	for (int k = -43; k < -18; k++) {
    		b[406] = (byte)k;
    		if (sha1_32(b) == -1030232670) {
    			break;
    		}
    	}

    	for (int k = -123; k < -108; k++) {
    		b[407] = (byte)k;
    		if (sha1_32(b) == 1557577714) {
    			break;
    		}
    	}

    	for (int k = -54; k < -36; k++) {
    		b[408] = (byte)k;
    		if (sha1_32(b) == -357852231) {
    			break;
    		}
    	}

    	for (int k = -102; k < -83; k++) {
    		b[409] = (byte)k;
    		if (sha1_32(b) == -910667003) {
    			break;
    		}
    	}

    	for (int k = -98; k < -85; k++) {
    		b[410] = (byte)k;
    		if (sha1_32(b) == -1890471940) {
    			break;
    		}
    	}

    	for (int k = 72; k < 97; k++) {
    		b[411] = (byte)k;
    		if (sha1_32(b) == -720352463) {
    			break;
    		}
    	}

    	for (int k = 22; k < 33; k++) {
    		b[412] = (byte)k;
    		if (sha1_32(b) == -428157074) {
    			break;
    		}
    	}

    	// Tries 16 values for byte 413, -8 to 7. The range is centred on zero.
    	for (int k = -8; k < 8; k++) {
    		b[413] = (byte)k;
    		if (sha1_32(b) == -480559777) {
    			break;
    		}
    	}

    	for (int k = -40; k < -22; k++) {
    		b[414] = (byte)k;
    		if (sha1_32(b) == -531927302) {
    			break;
    		}
    	}

    	for (int k = -103; k < -88; k++) {
    		b[415] = (byte)k;
    		if (sha1_32(b) == 53006109) {
    			break;
    		}
    	}

    	for (int k = -42; k < -29; k++) {
    		b[416] = (byte)k;
    		if (sha1_32(b) == 1705114539) {
    			break;
    		}
    	}

    	for (int k = -72; k < -59; k++) {
    		b[417] = (byte)k;
    		if (sha1_32(b) == -1511463318) {
    			break;
    		}
    	}

    	for (int k = 97; k < 118; k++) {
    		b[418] = (byte)k;
    		if (sha1_32(b) == -1992563755) {
    			break;
    		}
    	}

    	for (int k = 5; k < 18; k++) {
    		b[419] = (byte)k;
    		if (sha1_32(b) == 878296273) {
    			break;
    		}
    	}

    	for (int k = -53; k < -36; k++) {
    		b[420] = (byte)k;
    		if (sha1_32(b) == 771427363) {
    			break;
    		}
    	}

    	// Tries 22 values for byte 421, -127 to -106.
    	for (int k = -127; k < -105; k++) {
    		b[421] = (byte)k;
    		if (sha1_32(b) == -1348067474) {
    			break;
    		}
    	}

    	for (int k = 19; k < 33; k++) {
    		b[422] = (byte)k;
    		if (sha1_32(b) == -623698295) {
    			break;
    		}
    	}

    	for (int k = -128; k < -112; k++) {
    		b[423] = (byte)k;
    		if (sha1_32(b) == 1603202270) {
    			break;
    		}
    	}

    	for (int k = 111; k < 120; k++) {
    		b[424] = (byte)k;
    		if (sha1_32(b) == 2042966727) {
    			break;
    		}
    	}

    	for (int k = -59; k < -40; k++) {
    		b[425] = (byte)k;
    		if (sha1_32(b) == -1098927128) {
    			break;
    		}
    	}

    	for (int k = 33; k < 48; k++) {
    		b[426] = (byte)k;
    		if (sha1_32(b) == -1702386478) {
    			break;
    		}
    	}

    	// Tries 20 values for byte 427, -19 through 0.
    	for (int k = -19; k < 1; k++) {
    		b[427] = (byte)k;
    		if (sha1_32(b) == -2090766770) {
    			break;
    		}
    	}

    	for (int k = 97; k < 124; k++) {
    		b[428] = (byte)k;
    		if (sha1_32(b) == 876694547) {
    			break;
    		}
    	}

    	for (int k = -78; k < -61; k++) {
    		b[429] = (byte)k;
    		if (sha1_32(b) == -391736571) {
    			break;
    		}
    	}

    	for (int k = 36; k < 57; k++) {
    		b[430] = (byte)k;
    		if (sha1_32(b) == -484157805) {
    			break;
    		}
    	}

    	for (int k = 51; k < 61; k++) {
    		b[431] = (byte)k;
    		if (sha1_32(b) == 1891324044) {
    			break;
    		}
    	}

    	for (int k = -65; k < -38; k++) {
    		b[432] = (byte)k;
    		if (sha1_32(b) == -1909185344) {
    			break;
    		}
    	}

    	for (int k = 13; k < 33; k++) {
    		b[433] = (byte)k;
    		if (sha1_32(b) == 1067513930) {
    			break;
    		}
    	}

    	for (int k = -37; k < -11; k++) {
    		b[434] = (byte)k;
    		if (sha1_32(b) == 1289502375) {
    			break;
    		}
    	}

    	// Tries 27 values for byte 435, 70 to 96.
    	for (int k = 70; k < 97; k++) {
    		b[435] = (byte)k;
    		if (sha1_32(b) == -1901828199) {
    			break;
    		}
    	}

    	for (int k = -17; k < -2; k++) {
    		b[436] = (byte)k;
    		if (sha1_32(b) == 283168770) {
    			break;
    		}
    	}

    	for (int k = 71; k < 77; k++) {
    		b[437] = (byte)k;
    		if (sha1_32(b) == -1739300543) {
    			break;
    		}
    	}

    	for (int k = 44; k < 60; k++) {
    		b[438] = (byte)k;
    		if (sha1_32(b) == -1950510029) {
    			break;
    		}
    	}

    	for (int k = -71; k < -64; k++) {
    		b[439] = (byte)k;
    		if (sha1_32(b) == 1126942827) {
    			break;
    		}
    	}

    	for (int k = 103; k < 117; k++) {
    		b[440] = (byte)k;
    		if (sha1_32(b) == -763687942) {
    			break;
    		}
    	}

    	for (int k = -43; k < -36; k++) {
    		b[441] = (byte)k;
    		if (sha1_32(b) == -1379107711) {
    			break;
    		}
    	}

    	for (int k = 24; k < 34; k++) {
    		b[442] = (byte)k;
    		if (sha1_32(b) == -271148852) {
    			break;
    		}
    	}

    	for (int k = -128; k < -120; k++) {
    		b[443] = (byte)k;
    		if (sha1_32(b) == 1817614376) {
    			break;
    		}
    	}

    	for (int k = -52; k < -39; k++) {
    		b[444] = (byte)k;
    		if (sha1_32(b) == 375630911) {
    			break;
    		}
    	}

    	for (int k = -74; k < -61; k++) {
    		b[445] = (byte)k;
    		if (sha1_32(b) == 206365232) {
    			break;
    		}
    	}

    	// Tries 13 values for byte 446, -128 to -116.
    	for (int k = -128; k < -115; k++) {
    		b[446] = (byte)k;
    		if (sha1_32(b) == -2064612202) {
    			break;
    		}
    	}

    	for (int k = 7; k < 20; k++) {
    		b[447] = (byte)k;
    		if (sha1_32(b) == -1690531667) {
    			break;
    		}
    	}

    	for (int k = 111; k < 128; k++) {
    		b[448] = (byte)k;
    		if (sha1_32(b) == 1753601159) {
    			break;
    		}
    	}

    	for (int k = -104; k < -97; k++) {
    		b[449] = (byte)k;
    		if (sha1_32(b) == 1407828578) {
    			break;
    		}
    	}

    	for (int k = 70; k < 81; k++) {
    		b[450] = (byte)k;
    		if (sha1_32(b) == 748880094) {
    			break;
    		}
    	}

    	// Tries 31 values for byte 451, -56 to -26 (unsigned 200 to 230).
    	for (int k = -56; k < -25; k++) {
    		b[451] = (byte)k;
    		if (sha1_32(b) == -1927356036) {
    			break;
    		}
    	}

    	for (int k = -108; k < -95; k++) {
    		b[452] = (byte)k;
    		if (sha1_32(b) == -1161258049) {
    			break;
    		}
    	}

    	for (int k = -16; k < 9; k++) {
    		b[453] = (byte)k;
    		if (sha1_32(b) == -2137781834) {
    			break;
    		}
    	}

    	for (int k = 66; k < 75; k++) {
    		b[454] = (byte)k;
    		if (sha1_32(b) == 1488203188) {
    			break;
    		}
    	}

    	// Tries three values for byte 455, -62 to -60.
    	for (int k = -62; k < -59; k++) {
    		b[455] = (byte)k;
    		if (sha1_32(b) == 18756569) {
    			break;
    		}
    	}

    	for (int k = -81; k < -58; k++) {
    		b[456] = (byte)k;
    		if (sha1_32(b) == -937838574) {
    			break;
    		}
    	}

    	for (int k = -46; k < -27; k++) {
    		b[457] = (byte)k;
    		if (sha1_32(b) == -351656502) {
    			break;
    		}
    	}

    	for (int k = -100; k < -92; k++) {
    		b[458] = (byte)k;
    		if (sha1_32(b) == -603372136) {
    			break;
    		}
    	}

    	for (int k = 76; k < 101; k++) {
    		b[459] = (byte)k;
    		if (sha1_32(b) == 1122456480) {
    			break;
    		}
    	}

    	// Tries 29 values for byte 460, -97 to -69.
    	for (int k = -97; k < -68; k++) {
    		b[460] = (byte)k;
    		if (sha1_32(b) == 2023572214) {
    			break;
    		}
    	}

    	for (int k = 25; k < 42; k++) {
    		b[461] = (byte)k;
    		if (sha1_32(b) == -1959690483) {
    			break;
    		}
    	}

    	for (int k = -47; k < -32; k++) {
    		b[462] = (byte)k;
    		if (sha1_32(b) == 1689434975) {
    			break;
    		}
    	}

    	for (int k = -81; k < -59; k++) {
    		b[463] = (byte)k;
    		if (sha1_32(b) == 238563232) {
    			break;
    		}
    	}

    	for (int k = -3; k < 19; k++) {
    		b[464] = (byte)k;
    		if (sha1_32(b) == 1822618092) {
    			break;
    		}
    	}

    	for (int k = 45; k < 62; k++) {
    		b[465] = (byte)k;
    		if (sha1_32(b) == -1623553111) {
    			break;
    		}
    	}

    	for (int k = 26; k < 45; k++) {
    		b[466] = (byte)k;
    		if (sha1_32(b) == 1413783676) {
    			break;
    		}
    	}

    	for (int k = 77; k < 95; k++) {
    		b[467] = (byte)k;
    		if (sha1_32(b) == 772434816) {
    			break;
    		}
    	}

    	for (int k = -21; k < -5; k++) {
    		b[468] = (byte)k;
    		if (sha1_32(b) == 780733139) {
    			break;
    		}
    	}

    	for (int k = 37; k < 51; k++) {
    		b[469] = (byte)k;
    		if (sha1_32(b) == 918907709) {
    			break;
    		}
    	}

    	for (int k = 75; k < 84; k++) {
    		b[470] = (byte)k;
    		if (sha1_32(b) == 1263702607) {
    			break;
    		}
    	}

    	// Tries seven values for byte 471, -121 to -115.
    	for (int k = -121; k < -114; k++) {
    		b[471] = (byte)k;
    		if (sha1_32(b) == 1163621558) {
    			break;
    		}
    	}

    	for (int k = 63; k < 75; k++) {
    		b[472] = (byte)k;
    		if (sha1_32(b) == 1897578343) {
    			break;
    		}
    	}

    	for (int k = -50; k < -28; k++) {
    		b[473] = (byte)k;
    		if (sha1_32(b) == 950223296) {
    			break;
    		}
    	}

    	for (int k = -67; k < -50; k++) {
    		b[474] = (byte)k;
    		if (sha1_32(b) == 23520214) {
    			break;
    		}
    	}

    	for (int k = -128; k < -121; k++) {
    		b[475] = (byte)k;
    		if (sha1_32(b) == 471740522) {
    			break;
    		}
    	}

    	for (int k = -81; k < -62; k++) {
    		b[476] = (byte)k;
    		if (sha1_32(b) == 1759293424) {
    			break;
    		}
    	}

    	for (int k = -54; k < -29; k++) {
    		b[477] = (byte)k;
    		if (sha1_32(b) == -277351122) {
    			break;
    		}
    	}

    	// Tries 18 values for byte 478, -17 through 0.
    	for (int k = -17; k < 1; k++) {
    		b[478] = (byte)k;
    		if (sha1_32(b) == -1860108248) {
    			break;
    		}
    	}

    	// Tries ten values for byte 479, -128 to -119.
    	for (int k = -128; k < -118; k++) {
    		b[479] = (byte)k;
    		if (sha1_32(b) == 1426116181) {
    			break;
    		}
    	}

    	// Tries 16 values for byte 480, -128 to -113. It starts at the byte minimum like the
    	// search before it, but with a wider run.
    	for (int k = -128; k < -112; k++) {
    		b[480] = (byte)k;
    		if (sha1_32(b) == 1686838887) {
    			break;
    		}
    	}

    	for (int k = 70; k < 74; k++) {
    		b[481] = (byte)k;
    		if (sha1_32(b) == -507810661) {
    			break;
    		}
    	}

    	for (int k = 83; k < 99; k++) {
    		b[482] = (byte)k;
    		if (sha1_32(b) == 1675486256) {
    			break;
    		}
    	}

    	for (int k = -108; k < -98; k++) {
    		b[483] = (byte)k;
    		if (sha1_32(b) == -705304553) {
    			break;
    		}
    	}

    	for (int k = 9; k < 25; k++) {
    		b[484] = (byte)k;
    		if (sha1_32(b) == 1993552353) {
    			break;
    		}
    	}

    	for (int k = -69; k < -60; k++) {
    		b[485] = (byte)k;
    		if (sha1_32(b) == 2115333882) {
    			break;
    		}
    	}

    	for (int k = 10; k < 24; k++) {
    		b[486] = (byte)k;
    		if (sha1_32(b) == -386674560) {
    			break;
    		}
    	}

    	for (int k = -36; k < -13; k++) {
    		b[487] = (byte)k;
    		if (sha1_32(b) == -250533525) {
    			break;
    		}
    	}

    	for (int k = 43; k < 57; k++) {
    		b[488] = (byte)k;
    		if (sha1_32(b) == -76001005) {
    			break;
    		}
    	}

    	// Tries 19 values for byte 489, 106 to 124.
    	for (int k = 106; k < 125; k++) {
    		b[489] = (byte)k;
    		if (sha1_32(b) == 527800638) {
    			break;
    		}
    	}

    	for (int k = 12; k < 24; k++) {
    		b[490] = (byte)k;
    		if (sha1_32(b) == 108580268) {
    			break;
    		}
    	}

    	for (int k = -4; k < 17; k++) {
    		b[491] = (byte)k;
    		if (sha1_32(b) == 144975329) {
    			break;
    		}
    	}

    	for (int k = 42; k < 55; k++) {
    		b[492] = (byte)k;
    		if (sha1_32(b) == -169848684) {
    			break;
    		}
    	}

    	for (int k = -124; k < -107; k++) {
    		b[493] = (byte)k;
    		if (sha1_32(b) == -1458261983) {
    			break;
    		}
    	}

    	for (int k = -70; k < -57; k++) {
    		b[494] = (byte)k;
    		if (sha1_32(b) == 1929203827) {
    			break;
    		}
    	}

    	for (int k = 73; k < 92; k++) {
    		b[495] = (byte)k;
    		if (sha1_32(b) == 854029705) {
    			break;
    		}
    	}

    	// Tries three values for byte 496, -41 to -39.
    	for (int k = -41; k < -38; k++) {
    		b[496] = (byte)k;
    		if (sha1_32(b) == 123217363) {
    			break;
    		}
    	}

    	for (int k = -113; k < -89; k++) {
    		b[497] = (byte)k;
    		if (sha1_32(b) == 1193485673) {
    			break;
    		}
    	}

    	// Tries 25 values for byte 498, -9 to 15.
    	for (int k = -9; k < 16; k++) {
    		b[498] = (byte)k;
    		if (sha1_32(b) == -765209909) {
    			break;
    		}
    	}

    	for (int k = 32; k < 47; k++) {
    		b[499] = (byte)k;
    		if (sha1_32(b) == 1856995693) {
    			break;
    		}
    	}

    	for (int k = 58; k < 74; k++) {
    		b[500] = (byte)k;
    		if (sha1_32(b) == -188373295) {
    			break;
    		}
    	}

    	// Tries 22 values for byte 501, -128 to -107. This is the last search before the direct
    	// write to b[502].
    	for (int k = -128; k < -106; k++) {
    		b[501] = (byte)k;
    		if (sha1_32(b) == -2053584323) {
    			break;
    		}
    	}

    	// Byte 502 is set directly to -66 (0xBE unsigned) without a search. Later targets were
    	// fixed with this value in place.
    	b[502] = -66;
    	sha1_32(b);

    	// Tries ten values for byte 503, -97 to -88. Its digest includes b[502] as just written.
    	for (int k = -97; k < -87; k++) {
    		b[503] = (byte)k;
    		if (sha1_32(b) == 1043642001) {
    			break;
    		}
    	}

    	for (int k = -7; k < 9; k++) {
    		b[504] = (byte)k;
    		if (sha1_32(b) == 1230314418) {
    			break;
    		}
    	}

    	for (int k = 42; k < 54; k++) {
    		b[505] = (byte)k;
    		if (sha1_32(b) == 1994176223) {
    			break;
    		}
    	}

    	for (int k = 62; k < 80; k++) {
    		b[506] = (byte)k;
    		if (sha1_32(b) == -48262882) {
    			break;
    		}
    	}

    	for (int k = 114; k < 125; k++) {
    		b[507] = (byte)k;
    		if (sha1_32(b) == 1996580363) {
    			break;
    		}
    	}

    	for (int k = 1; k < 20; k++) {
    		b[508] = (byte)k;
    		if (sha1_32(b) == 1159563684) {
    			break;
    		}
    	}

    	for (int k = 92; k < 109; k++) {
    		b[509] = (byte)k;
    		if (sha1_32(b) == 354413277) {
    			break;
    		}
    	}

    	for (int k = 10; k < 27; k++) {
    		b[510] = (byte)k;
    		if (sha1_32(b) == 614174677) {
    			break;
    		}
    	}

    	// Tries 21 values for byte 511, -83 to -63.
    	for (int k = -83; k < -62; k++) {
    		b[511] = (byte)k;
    		if (sha1_32(b) == 389248840) {
    			break;
    		}
    	}

    	for (int k = 29; k < 49; k++) {
    		b[512] = (byte)k;
    		if (sha1_32(b) == 99010949) {
    			break;
    		}
    	}

    	for (int k = -102; k < -92; k++) {
    		b[513] = (byte)k;
    		if (sha1_32(b) == 1784839353) {
    			break;
    		}
    	}

    	for (int k = 24; k < 38; k++) {
    		b[514] = (byte)k;
    		if (sha1_32(b) == -2105985302) {
    			break;
    		}
    	}

    	for (int k = 26; k < 40; k++) {
    		b[515] = (byte)k;
    		if (sha1_32(b) == 1122474493) {
    			break;
    		}
    	}

    	for (int k = -102; k < -89; k++) {
    		b[516] = (byte)k;
    		if (sha1_32(b) == 1436805902) {
    			break;
    		}
    	}

    	for (int k = 77; k < 98; k++) {
    		b[517] = (byte)k;
    		if (sha1_32(b) == 262442317) {
    			break;
    		}
    	}

    	for (int k = 39; k < 57; k++) {
    		b[518] = (byte)k;
    		if (sha1_32(b) == 1715909313) {
    			break;
    		}
    	}

    	for (int k = 29; k < 44; k++) {
    		b[519] = (byte)k;
    		if (sha1_32(b) == 1927880480) {
    			break;
    		}
    	}

    	for (int k = 61; k < 82; k++) {
    		b[520] = (byte)k;
    		if (sha1_32(b) == 1473940059) {
    			break;
    		}
    	}

    	for (int k = 86; k < 92; k++) {
    		b[521] = (byte)k;
    		if (sha1_32(b) == -603302241) {
    			break;
    		}
    	}

    	// Tries eleven values for byte 522, -127 to -117.
    	for (int k = -127; k < -116; k++) {
    		b[522] = (byte)k;
    		if (sha1_32(b) == 397130520) {
    			break;
    		}
    	}

    	for (int k = -126; k < -104; k++) {
    		b[523] = (byte)k;
    		if (sha1_32(b) == 871515546) {
    			break;
    		}
    	}

    	for (int k = -97; k < -76; k++) {
    		b[524] = (byte)k;
    		if (sha1_32(b) == 165955047) {
    			break;
    		}
    	}

    	for (int k = 28; k < 51; k++) {
    		b[525] = (byte)k;
    		if (sha1_32(b) == -341670475) {
    			break;
    		}
    	}

    	for (int k = -54; k < -35; k++) {
    		b[526] = (byte)k;
    		if (sha1_32(b) == -1475560363) {
    			break;
    		}
    	}

    	for (int k = 74; k < 81; k++) {
    		b[527] = (byte)k;
    		if (sha1_32(b) == 371815556) {
    			break;
    		}
    	}

    	for (int k = 73; k < 78; k++) {
    		b[528] = (byte)k;
    		if (sha1_32(b) == 771111491) {
    			break;
    		}
    	}

    	for (int k = -69; k < -62; k++) {
    		b[529] = (byte)k;
    		if (sha1_32(b) == 1319797089) {
    			break;
    		}
    	}

    	for (int k = 62; k < 80; k++) {
    		b[530] = (byte)k;
    		if (sha1_32(b) == -1387445963) {
    			break;
    		}
    	}

    	// Tries 19 values for byte 531, -5 to 13.
    	for (int k = -5; k < 14; k++) {
    		b[531] = (byte)k;
    		if (sha1_32(b) == 1599016441) {
    			break;
    		}
    	}

    	for (int k = -67; k < -48; k++) {
    		b[532] = (byte)k;
    		if (sha1_32(b) == 778513179) {
    			break;
    		}
    	}

    	for (int k = -80; k < -74; k++) {
    		b[533] = (byte)k;
    		if (sha1_32(b) == -1115512951) {
    			break;
    		}
    	}

    	for (int k = 84; k < 100; k++) {
    		b[534] = (byte)k;
    		if (sha1_32(b) == 1318115838) {
    			break;
    		}
    	}

    	for (int k = -5; k < 11; k++) {
    		b[535] = (byte)k;
    		if (sha1_32(b) == -394196178) {
    			break;
    		}
    	}

    	for (int k = 37; k < 59; k++) {
    		b[536] = (byte)k;
    		if (sha1_32(b) == 1580863723) {
    			break;
    		}
    	}

    	for (int k = -80; k < -62; k++) {
    		b[537] = (byte)k;
    		if (sha1_32(b) == 882341888) {
    			break;
    		}
    	}

    	for (int k = -14; k < -6; k++) {
    		b[538] = (byte)k;
    		if (sha1_32(b) == 538145371) {
    			break;
    		}
    	}

    	// Tries five values for byte 539, -97 to -93.
    	for (int k = -97; k < -92; k++) {
    		b[539] = (byte)k;
    		if (sha1_32(b) == 780610907) {
    			break;
    		}
    	}

    	for (int k = -128; k < -112; k++) {
    		b[540] = (byte)k;
    		if (sha1_32(b) == 2144727979) {
    			break;
    		}
    	}

    	for (int k = -113; k < -86; k++) {
    		b[541] = (byte)k;
    		if (sha1_32(b) == -1865738082) {
    			break;
    		}
    	}

    	// Tries nine values for byte 542, -7 to 1.
    	for (int k = -7; k < 2; k++) {
    		b[542] = (byte)k;
    		if (sha1_32(b) == -1991035743) {
    			break;
    		}
    	}

    	for (int k = -28; k < -3; k++) {
    		b[543] = (byte)k;
    		if (sha1_32(b) == 2027317565) {
    			break;
    		}
    	}

    	for (int k = 19; k < 32; k++) {
    		b[544] = (byte)k;
    		if (sha1_32(b) == -2022273685) {
    			break;
    		}
    	}

    	for (int k = 39; k < 46; k++) {
    		b[545] = (byte)k;
    		if (sha1_32(b) == -527550631) {
    			break;
    		}
    	}

    	for (int k = 96; k < 119; k++) {
    		b[546] = (byte)k;
    		if (sha1_32(b) == 1524808804) {
    			break;
    		}
    	}

    	for (int k = 50; k < 64; k++) {
    		b[547] = (byte)k;
    		if (sha1_32(b) == 1497865266) {
    			break;
    		}
    	}

    	for (int k = -43; k < -39; k++) {
    		b[548] = (byte)k;
    		if (sha1_32(b) == -612763172) {
    			break;
    		}
    	}

    	for (int k = -106; k < -101; k++) {
    		b[549] = (byte)k;
    		if (sha1_32(b) == 970883902) {
    			break;
    		}
    	}

    	// Tries 20 values for byte 550, 0 to 19.
    	for (int k = 0; k < 20; k++) {
    		b[550] = (byte)k;
    		if (sha1_32(b) == -405657199) {
    			break;
    		}
    	}

    	for (int k = -128; k < -117; k++) {
    		b[551] = (byte)k;
    		if (sha1_32(b) == 1316195309) {
    			break;
    		}
    	}

    	for (int k = 47; k < 66; k++) {
    		b[552] = (byte)k;
    		if (sha1_32(b) == 47938651) {
    			break;
    		}
    	}

    	// Tries four values for byte 553, -101 to -98.
    	for (int k = -101; k < -97; k++) {
    		b[553] = (byte)k;
    		if (sha1_32(b) == 1414494708) {
    			break;
    		}
    	}

    	for (int k = 18; k < 34; k++) {
    		b[554] = (byte)k;
    		if (sha1_32(b) == 830807858) {
    			break;
    		}
    	}

    	for (int k = -76; k < -60; k++) {
    		b[555] = (byte)k;
    		if (sha1_32(b) == 71686294) {
    			break;
    		}
    	}

    	for (int k = 107; k < 128; k++) {
    		b[556] = (byte)k;
    		if (sha1_32(b) == 206303330) {
    			break;
    		}
    	}

    	for (int k = 62; k < 79; k++) {
    		b[557] = (byte)k;
    		if (sha1_32(b) == 1043174373) {
    			break;
    		}
    	}

    	for (int k = -58; k < -52; k++) {
    		b[558] = (byte)k;
    		if (sha1_32(b) == -578636953) {
    			break;
    		}
    	}

    	for (int k = 113; k < 128; k++) {
    		b[559] = (byte)k;
    		if (sha1_32(b) == 1907567885) {
    			break;
    		}
    	}

    	for (int k = 59; k < 68; k++) {
    		b[560] = (byte)k;
    		if (sha1_32(b) == 22849966) {
    			break;
    		}
    	}

    	for (int k = -83; k < -75; k++) {
    		b[561] = (byte)k;
    		if (sha1_32(b) == -1513448079) {
    			break;
    		}
    	}

    	// Tries 26 values for byte 562, -19 to 6.
    	for (int k = -19; k < 7; k++) {
    		b[562] = (byte)k;
    		if (sha1_32(b) == 1796436884) {
    			break;
    		}
    	}

    	for (int k = 19; k < 36; k++) {
    		b[563] = (byte)k;
    		if (sha1_32(b) == 6690348) {
    			break;
    		}
    	}

    	for (int k = -10; k < 16; k++) {
    		b[564] = (byte)k;
    		if (sha1_32(b) == -658042401) {
    			break;
    		}
    	}

    	for (int k = 31; k < 48; k++) {
    		b[565] = (byte)k;
    		if (sha1_32(b) == -2002493098) {
    			break;
    		}
    	}

    	// Tries three values for byte 566, 29 to 31.
    	for (int k = 29; k < 32; k++) {
    		b[566] = (byte)k;
    		if (sha1_32(b) == -1475400830) {
    			break;
    		}
    	}

    	for (int k = -45; k < -25; k++) {
    		b[567] = (byte)k;
    		if (sha1_32(b) == 1110418052) {
    			break;
    		}
    	}

    	for (int k = -81; k < -57; k++) {
    		b[568] = (byte)k;
    		if (sha1_32(b) == -75496468) {
    			break;
    		}
    	}

    	for (int k = -31; k < -11; k++) {
    		b[569] = (byte)k;
    		if (sha1_32(b) == 1469807525) {
    			break;
    		}
    	}

    	for (int k = 109; k < 118; k++) {
    		b[570] = (byte)k;
    		if (sha1_32(b) == -1937036036) {
    			break;
    		}
    	}

    	for (int k = 99; k < 115; k++) {
    		b[571] = (byte)k;
    		if (sha1_32(b) == 1662760193) {
    			break;
    		}
    	}

    	// Tries 16 values for byte 572, -15 through 0.
    	for (int k = -15; k < 1; k++) {
    		b[572] = (byte)k;
    		if (sha1_32(b) == 69673409) {
    			break;
    		}
    	}

    	for (int k = -74; k < -57; k++) {
    		b[573] = (byte)k;
    		if (sha1_32(b) == -1344835757) {
    			break;
    		}
    	}

    	for (int k = 45; k < 58; k++) {
    		b[574] = (byte)k;
    		if (sha1_32(b) == 1890268481) {
    			break;
    		}
    	}

    	// Tries 27 values for byte 575, -114 to -88.
    	for (int k = -114; k < -87; k++) {
    		b[575] = (byte)k;
    		if (sha1_32(b) == 722648405) {
    			break;
    		}
    	}

    	for (int k = 11; k < 25; k++) {
    		b[576] = (byte)k;
    		if (sha1_32(b) == -806810492) {
    			break;
    		}
    	}

    	for (int k = -80; k < -63; k++) {
    		b[577] = (byte)k;
    		if (sha1_32(b) == 1922636042) {
    			break;
    		}
    	}

    	for (int k = 53; k < 63; k++) {
    		b[578] = (byte)k;
    		if (sha1_32(b) == -219301986) {
    			break;
    		}
    	}

    	for (int k = -84; k < -68; k++) {
    		b[579] = (byte)k;
    		if (sha1_32(b) == 2111827550) {
    			break;
    		}
    	}

    	for (int k = -109; k < -103; k++) {
    		b[580] = (byte)k;
    		if (sha1_32(b) == 318882139) {
    			break;
    		}
    	}

    	// Tries seven values for byte 581, -6 through 0.
    	for (int k = -6; k < 1; k++) {
    		b[581] = (byte)k;
    		if (sha1_32(b) == -414159187) {
    			break;
    		}
    	}

    	for (int k = 35; k < 51; k++) {
    		b[582] = (byte)k;
    		if (sha1_32(b) == -717073833) {
    			break;
    		}
    	}

    	// Tries 17 values for byte 583, -128 to -112.
    	for (int k = -128; k < -111; k++) {
    		b[583] = (byte)k;
    		if (sha1_32(b) == 800116486) {
    			break;
    		}
    	}

    	for (int k = 62; k < 72; k++) {
    		b[584] = (byte)k;
    		if (sha1_32(b) == 918098088) {
    			break;
    		}
    	}

    	for (int k = 21; k < 36; k++) {
    		b[585] = (byte)k;
    		if (sha1_32(b) == 504143164) {
    			break;
    		}
    	}

    	for (int k = -41; k < -25; k++) {
    		b[586] = (byte)k;
    		if (sha1_32(b) == -1662642622) {
    			break;
    		}
    	}

    	for (int k = -115; k < -91; k++) {
    		b[587] = (byte)k;
    		if (sha1_32(b) == 980857250) {
    			break;
    		}
    	}

    	for (int k = -53; k < -35; k++) {
    		b[588] = (byte)k;
    		if (sha1_32(b) == 1619568439) {
    			break;
    		}
    	}

    	for (int k = -124; k < -108; k++) {
    		b[589] = (byte)k;
    		if (sha1_32(b) == 101108487) {
    			break;
    		}
    	}

    	for (int k = 7; k < 18; k++) {
    		b[590] = (byte)k;
    		if (sha1_32(b) == 17206225) {
    			break;
    		}
    	}

    	for (int k = 90; k < 96; k++) {
    		b[591] = (byte)k;
    		if (sha1_32(b) == -2083640180) {
    			break;
    		}
    	}

    	for (int k = 12; k < 24; k++) {
    		b[592] = (byte)k;
    		if (sha1_32(b) == -697813491) {
    			break;
    		}
    	}

    	for (int k = -111; k < -97; k++) {
    		b[593] = (byte)k;
    		if (sha1_32(b) == 45439344) {
    			break;
    		}
    	}

    	// Tries 30 values for byte 594, -60 to -31.
    	for (int k = -60; k < -30; k++) {
    		b[594] = (byte)k;
    		if (sha1_32(b) == 1431289244) {
    			break;
    		}
    	}

    	for (int k = -54; k < -36; k++) {
    		b[595] = (byte)k;
    		if (sha1_32(b) == -1800993447) {
    			break;
    		}
    	}

    	for (int k = 118; k < 128; k++) {
    		b[596] = (byte)k;
    		if (sha1_32(b) == 563355169) {
    			break;
    		}
    	}

    	// Tries 31 values for byte 597, -11 to 19.
    	for (int k = -11; k < 20; k++) {
    		b[597] = (byte)k;
    		if (sha1_32(b) == -603526775) {
    			break;
    		}
    	}

    	for (int k = -128; k < -113; k++) {
    		b[598] = (byte)k;
    		if (sha1_32(b) == -1077510498) {
    			break;
    		}
    	}

    	for (int k = 94; k < 120; k++) {
    		b[599] = (byte)k;
    		if (sha1_32(b) == -959180612) {
    			break;
    		}
    	}

    	for (int k = -65; k < -51; k++) {
    		b[600] = (byte)k;
    		if (sha1_32(b) == -1519045995) {
    			break;
    		}
    	}

    	for (int k = -47; k < -34; k++) {
    		b[601] = (byte)k;
    		if (sha1_32(b) == 996139129) {
    			break;
    		}
    	}

    	for (int k = 77; k < 88; k++) {
    		b[602] = (byte)k;
    		if (sha1_32(b) == -286585092) {
    			break;
    		}
    	}

    	for (int k = -47; k < -29; k++) {
    		b[603] = (byte)k;
    		if (sha1_32(b) == 1066871978) {
    			break;
    		}
    	}

    	// Tries 24 values for byte 604, 14 to 37.
    	for (int k = 14; k < 38; k++) {
    		b[604] = (byte)k;
    		if (sha1_32(b) == 1290559313) {
    			break;
    		}
    	}

    	for (int k = -57; k < -38; k++) {
    		b[605] = (byte)k;
    		if (sha1_32(b) == 1654136259) {
    			break;
    		}
    	}

    	for (int k = -70; k < -49; k++) {
    		b[606] = (byte)k;
    		if (sha1_32(b) == -163345332) {
    			break;
    		}
    	}

    	for (int k = -88; k < -70; k++) {
    		b[607] = (byte)k;
    		if (sha1_32(b) == 1887344188) {
    			break;
    		}
    	}

    	for (int k = 107; k < 116; k++) {
    		b[608] = (byte)k;
    		if (sha1_32(b) == 2111686968) {
    			break;
    		}
    	}

    	for (int k = 28; k < 45; k++) {
    		b[609] = (byte)k;
    		if (sha1_32(b) == -801344316) {
    			break;
    		}
    	}

    	for (int k = -18; k < 5; k++) {
    		b[610] = (byte)k;
    		if (sha1_32(b) == 859520422) {
    			break;
    		}
    	}

    	for (int k = -33; k < -8; k++) {
    		b[611] = (byte)k;
    		if (sha1_32(b) == -1338502092) {
    			break;
    		}
    	}

    	// Tries three values for byte 612, -31 to -29.
    	for (int k = -31; k < -28; k++) {
    		b[612] = (byte)k;
    		if (sha1_32(b) == 1384871543) {
    			break;
    		}
    	}

    	for (int k = 104; k < 128; k++) {
    		b[613] = (byte)k;
    		if (sha1_32(b) == 1190985937) {
    			break;
    		}
    	}

    	for (int k = -91; k < -70; k++) {
    		b[614] = (byte)k;
    		if (sha1_32(b) == 1650414662) {
    			break;
    		}
    	}

    	for (int k = 79; k < 85; k++) {
    		b[615] = (byte)k;
    		if (sha1_32(b) == -1045619736) {
    			break;
    		}
    	}

    	for (int k = -111; k < -101; k++) {
    		b[616] = (byte)k;
    		if (sha1_32(b) == -2095758012) {
    			break;
    		}
    	}

    	for (int k = -125; k < -108; k++) {
    		b[617] = (byte)k;
    		if (sha1_32(b) == -984050186) {
    			break;
    		}
    	}

    	// Tries five values for byte 618, 105 to 109.
    	for (int k = 105; k < 110; k++) {
    		b[618] = (byte)k;
    		if (sha1_32(b) == 944384263) {
    			break;
    		}
    	}

    	for (int k = 108; k < 128; k++) {
    		b[619] = (byte)k;
    		if (sha1_32(b) == 1830801428) {
    			break;
    		}
    	}

    	for (int k = -94; k < -73; k++) {
    		b[620] = (byte)k;
    		if (sha1_32(b) == -1699252482) {
    			break;
    		}
    	}

    	for (int k = -83; k < -64; k++) {
    		b[621] = (byte)k;
    		if (sha1_32(b) == -911696232) {
    			break;
    		}
    	}

    	for (int k = 112; k < 128; k++) {
    		b[622] = (byte)k;
    		if (sha1_32(b) == -1838728094) {
    			break;
    		}
    	}

    	for (int k = -92; k < -75; k++) {
    		b[623] = (byte)k;
    		if (sha1_32(b) == -1774258112) {
    			break;
    		}
    	}

    	for (int k = 95; k < 102; k++) {
    		b[624] = (byte)k;
    		if (sha1_32(b) == -840255840) {
    			break;
    		}
    	}

    	for (int k = 99; k < 120; k++) {
    		b[625] = (byte)k;
    		if (sha1_32(b) == 652731807) {
    			break;
    		}
    	}

    	for (int k = 35; k < 48; k++) {
    		b[626] = (byte)k;
    		if (sha1_32(b) == -626181230) {
    			break;
    		}
    	}

    	for (int k = 8; k < 24; k++) {
    		b[627] = (byte)k;
    		if (sha1_32(b) == -212207468) {
    			break;
    		}
    	}

    	// Tries 22 values for byte 628, -8 to 13.
    	for (int k = -8; k < 14; k++) {
    		b[628] = (byte)k;
    		if (sha1_32(b) == -750913697) {
    			break;
    		}
    	}

    	for (int k = 61; k < 73; k++) {
    		b[629] = (byte)k;
    		if (sha1_32(b) == -1239669788) {
    			break;
    		}
    	}

    	// Tries eight values for byte 630, 120 to 127.
    	for (int k = 120; k < 128; k++) {
    		b[630] = (byte)k;
    		if (sha1_32(b) == 357251894) {
    			break;
    		}
    	}

    	for (int k = -100; k < -90; k++) {
    		b[631] = (byte)k;
    		if (sha1_32(b) == -77953258) {
    			break;
    		}
    	}

    	for (int k = -15; k < 0; k++) {
    		b[632] = (byte)k;
    		if (sha1_32(b) == 1768459600) {
    			break;
    		}
    	}

    	for (int k = 37; k < 56; k++) {
    		b[633] = (byte)k;
    		if (sha1_32(b) == -1610629921) {
    			break;
    		}
    	}

    	for (int k = 87; k < 100; k++) {
    		b[634] = (byte)k;
    		if (sha1_32(b) == -1097568057) {
    			break;
    		}
    	}

    	for (int k = 44; k < 52; k++) {
    		b[635] = (byte)k;
    		if (sha1_32(b) == 1749339252) {
    			break;
    		}
    	}

    	for (int k = 54; k < 61; k++) {
    		b[636] = (byte)k;
    		if (sha1_32(b) == 2026254733) {
    			break;
    		}
    	}

    	for (int k = -81; k < -60; k++) {
    		b[637] = (byte)k;
    		if (sha1_32(b) == 1723357251) {
    			break;
    		}
    	}

    	// Tries 25 values for byte 638, -17 to 7.
    	for (int k = -17; k < 8; k++) {
    		b[638] = (byte)k;
    		if (sha1_32(b) == -884345185) {
    			break;
    		}
    	}

    	for (int k = 29; k < 43; k++) {
    		b[639] = (byte)k;
    		if (sha1_32(b) == 249197637) {
    			break;
    		}
    	}

    	for (int k = 72; k < 91; k++) {
    		b[640] = (byte)k;
    		if (sha1_32(b) == -1546807098) {
    			break;
    		}
    	}

    	for (int k = 66; k < 89; k++) {
    		b[641] = (byte)k;
    		if (sha1_32(b) == -1496462985) {
    			break;
    		}
    	}

    	for (int k = 74; k < 97; k++) {
    		b[642] = (byte)k;
    		if (sha1_32(b) == -1498854323) {
    			break;
    		}
    	}

    	for (int k = -59; k < -49; k++) {
    		b[643] = (byte)k;
    		if (sha1_32(b) == 729335898) {
    			break;
    		}
    	}

    	for (int k = -7; k < 9; k++) {
    		b[644] = (byte)k;
    		if (sha1_32(b) == -17810093) {
    			break;
    		}
    	}

    	for (int k = 105; k < 121; k++) {
    		b[645] = (byte)k;
    		if (sha1_32(b) == -492985152) {
    			break;
    		}
    	}

    	for (int k = -93; k < -66; k++) {
    		b[646] = (byte)k;
    		if (sha1_32(b) == 753765781) {
    			break;
    		}
    	}

    	for (int k = -79; k < -71; k++) {
    		b[647] = (byte)k;
    		if (sha1_32(b) == 41119796) {
    			break;
    		}
    	}

    	for (int k = 101; k < 123; k++) {
    		b[648] = (byte)k;
    		if (sha1_32(b) == -549657202) {
    			break;
    		}
    	}

    	for (int k = -128; k < -118; k++) {
    		b[649] = (byte)k;
    		if (sha1_32(b) == 1157035671) {
    			break;
    		}
    	}

    	// Tries three values for byte 650, -41 to -39.
    	for (int k = -41; k < -38; k++) {
    		b[650] = (byte)k;
    		if (sha1_32(b) == -217406641) {
    			break;
    		}
    	}

    	for (int k = -116; k < -103; k++) {
    		b[651] = (byte)k;
    		if (sha1_32(b) == 593379509) {
    			break;
    		}
    	}

    	// Tries 23 values for byte 652, -128 to -106.
    	for (int k = -128; k < -105; k++) {
    		b[652] = (byte)k;
    		if (sha1_32(b) == -1109495634) {
    			break;
    		}
    	}

    	for (int k = -76; k < -66; k++) {
    		b[653] = (byte)k;
    		if (sha1_32(b) == 1102919073) {
    			break;
    		}
    	}

    	for (int k = -125; k < -117; k++) {
    		b[654] = (byte)k;
    		if (sha1_32(b) == -1761241473) {
    			break;
    		}
    	}

    	for (int k = -96; k < -76; k++) {
    		b[655] = (byte)k;
    		if (sha1_32(b) == -1769603186) {
    			break;
    		}
    	}

    	for (int k = 106; k < 112; k++) {
    		b[656] = (byte)k;
    		if (sha1_32(b) == 518182112) {
    			break;
    		}
    	}

    	for (int k = -123; k < -101; k++) {
    		b[657] = (byte)k;
    		if (sha1_32(b) == -1605025994) {
    			break;
    		}
    	}

    	for (int k = -13; k < -4; k++) {
    		b[658] = (byte)k;
    		if (sha1_32(b) == -1461539687) {
    			break;
    		}
    	}

    	for (int k = -110; k < -91; k++) {
    		b[659] = (byte)k;
    		if (sha1_32(b) == -1676500128) {
    			break;
    		}
    	}

    	// Tries 30 values for byte 660, 53 to 82.
    	for (int k = 53; k < 83; k++) {
    		b[660] = (byte)k;
    		if (sha1_32(b) == -1592571405) {
    			break;
    		}
    	}

    	for (int k = 10; k < 18; k++) {
    		b[661] = (byte)k;
    		if (sha1_32(b) == 6091372) {
    			break;
    		}
    	}

    	for (int k = -83; k < -56; k++) {
    		b[662] = (byte)k;
    		if (sha1_32(b) == -1136576175) {
    			break;
    		}
    	}

    	for (int k = 64; k < 88; k++) {
    		b[663] = (byte)k;
    		if (sha1_32(b) == -557430824) {
    			break;
    		}
    	}

    	for (int k = 83; k < 95; k++) {
    		b[664] = (byte)k;
    		if (sha1_32(b) == 293711057) {
    			break;
    		}
    	}

    	for (int k = 115; k < 128; k++) {
    		b[665] = (byte)k;
    		if (sha1_32(b) == -1420908278) {
    			break;
    		}
    	}

    	for (int k = -59; k < -46; k++) {
    		b[666] = (byte)k;
    		if (sha1_32(b) == -7297230) {
    			break;
    		}
    	}

    	for (int k = -101; k < -81; k++) {
    		b[667] = (byte)k;
    		if (sha1_32(b) == 1542339874) {
    			break;
    		}
    	}

    	// Tries six values for byte 668, 122 to 127.
    	for (int k = 122; k < 128; k++) {
    		b[668] = (byte)k;
    		if (sha1_32(b) == -1918180659) {
    			break;
    		}
    	}

    	for (int k = 50; k < 66; k++) {
    		b[669] = (byte)k;
    		if (sha1_32(b) == 1592653571) {
    			break;
    		}
    	}

    	for (int k = 104; k < 109; k++) {
    		b[670] = (byte)k;
    		if (sha1_32(b) == -1647347541) {
    			break;
    		}
    	}

    	for (int k = -43; k < -26; k++) {
    		b[671] = (byte)k;
    		if (sha1_32(b) == 629049525) {
    			break;
    		}
    	}

    	for (int k = -87; k < -70; k++) {
    		b[672] = (byte)k;
    		if (sha1_32(b) == -1363078652) {
    			break;
    		}
    	}

    	for (int k = -20; k < -8; k++) {
    		b[673] = (byte)k;
    		if (sha1_32(b) == -965785097) {
    			break;
    		}
    	}

    	// Tries 28 values for byte 674, 12 to 39.
    	for (int k = 12; k < 40; k++) {
    		b[674] = (byte)k;
    		if (sha1_32(b) == 1659194354) {
    			break;
    		}
    	}

    	for (int k = 43; k < 58; k++) {
    		b[675] = (byte)k;
    		if (sha1_32(b) == 673639149) {
    			break;
    		}
    	}

    	for (int k = -39; k < -26; k++) {
    		b[676] = (byte)k;
    		if (sha1_32(b) == -780592225) {
    			break;
    		}
    	}

    	for (int k = -77; k < -51; k++) {
    		b[677] = (byte)k;
    		if (sha1_32(b) == -847020246) {
    			break;
    		}
    	}

    	for (int k = -45; k < -32; k++) {
    		b[678] = (byte)k;
    		if (sha1_32(b) == 1607895664) {
    			break;
    		}
    	}

    	for (int k = -21; k < -4; k++) {
    		b[679] = (byte)k;
    		if (sha1_32(b) == -1475354652) {
    			break;
    		}
    	}

    	for (int k = -86; k < -64; k++) {
    		b[680] = (byte)k;
    		if (sha1_32(b) == -200690301) {
    			break;
    		}
    	}

    	for (int k = -22; k < -1; k++) {
    		b[681] = (byte)k;
    		if (sha1_32(b) == 1150290674) {
    			break;
    		}
    	}

    	for (int k = -59; k < -50; k++) {
    		b[682] = (byte)k;
    		if (sha1_32(b) == 638802211) {
    			break;
    		}
    	}

    	for (int k = 60; k < 77; k++) {
    		b[683] = (byte)k;
    		if (sha1_32(b) == -1118634893) {
    			break;
    		}
    	}

    	// Tries five values for byte 684, 71 to 75.
    	for (int k = 71; k < 76; k++) {
    		b[684] = (byte)k;
    		if (sha1_32(b) == -1389955020) {
    			break;
    		}
    	}

    	for (int k = -26; k < -8; k++) {
    		b[685] = (byte)k;
    		if (sha1_32(b) == -639609440) {
    			break;
    		}
    	}

    	for (int k = 48; k < 65; k++) {
    		b[686] = (byte)k;
    		if (sha1_32(b) == -827637609) {
    			break;
    		}
    	}

    	for (int k = -84; k < -60; k++) {
    		b[687] = (byte)k;
    		if (sha1_32(b) == -1694930703) {
    			break;
    		}
    	}

    	for (int k = 26; k < 50; k++) {
    		b[688] = (byte)k;
    		if (sha1_32(b) == 1765751981) {
    			break;
    		}
    	}

    	for (int k = 53; k < 74; k++) {
    		b[689] = (byte)k;
    		if (sha1_32(b) == 539853234) {
    			break;
    		}
    	}

    	for (int k = -109; k < -97; k++) {
    		b[690] = (byte)k;
    		if (sha1_32(b) == -1191506611) {
    			break;
    		}
    	}

    	for (int k = -95; k < -83; k++) {
    		b[691] = (byte)k;
    		if (sha1_32(b) == -1216007117) {
    			break;
    		}
    	}

    	for (int k = -78; k < -60; k++) {
    		b[692] = (byte)k;
    		if (sha1_32(b) == -1510467079) {
    			break;
    		}
    	}

    	for (int k = 47; k < 56; k++) {
    		b[693] = (byte)k;
    		if (sha1_32(b) == -1717964589) {
    			break;
    		}
    	}

    	for (int k = 28; k < 55; k++) {
    		b[694] = (byte)k;
    		if (sha1_32(b) == 1869856240) {
    			break;
    		}
    	}

    	// Tries 27 values for byte 695, -127 to -101.
    	for (int k = -127; k < -100; k++) {
    		b[695] = (byte)k;
    		if (sha1_32(b) == -1815677892) {
    			break;
    		}
    	}

    	for (int k = -128; k < -110; k++) {
    		b[696] = (byte)k;
    		if (sha1_32(b) == 1399840629) {
    			break;
    		}
    	}

    	for (int k = -98; k < -86; k++) {
    		b[697] = (byte)k;
    		if (sha1_32(b) == 75983164) {
    			break;
    		}
    	}

    	// Tries 29 values for byte 698, 10 to 38.
    	for (int k = 10; k < 39; k++) {
    		b[698] = (byte)k;
    		if (sha1_32(b) == 1490507764) {
    			break;
    		}
    	}

    	// Tries three values for byte 699, -34 to -32.
    	for (int k = -34; k < -31; k++) {
    		b[699] = (byte)k;
    		if (sha1_32(b) == 1369964469) {
    			break;
    		}
    	}

    	for (int k = 102; k < 113; k++) {
    		b[700] = (byte)k;
    		if (sha1_32(b) == -1413425518) {
    			break;
    		}
    	}

    	for (int k = 85; k < 96; k++) {
    		b[701] = (byte)k;
    		if (sha1_32(b) == -1593336523) {
    			break;
    		}
    	}

    	for (int k = -88; k < -76; k++) {
    		b[702] = (byte)k;
    		if (sha1_32(b) == -2104294649) {
    			break;
    		}
    	}

    	for (int k = 63; k < 78; k++) {
    		b[703] = (byte)k;
    		if (sha1_32(b) == 170144873) {
    			break;
    		}
    	}

    	for (int k = 36; k < 49; k++) {
    		b[704] = (byte)k;
    		if (sha1_32(b) == 1981966066) {
    			break;
    		}
    	}

    	for (int k = 6; k < 27; k++) {
    		b[705] = (byte)k;
    		if (sha1_32(b) == -1775603636) {
    			break;
    		}
    	}

    	for (int k = -124; k < -105; k++) {
    		b[706] = (byte)k;
    		if (sha1_32(b) == 954781410) {
    			break;
    		}
    	}

    	for (int k = 89; k < 100; k++) {
    		b[707] = (byte)k;
    		if (sha1_32(b) == 792478667) {
    			break;
    		}
    	}

    	for (int k = 112; k < 122; k++) {
    		b[708] = (byte)k;
    		if (sha1_32(b) == 816154034) {
    			break;
    		}
    	}

    	for (int k = -30; k < -11; k++) {
    		b[709] = (byte)k;
    		if (sha1_32(b) == 1066899618) {
    			break;
    		}
    	}

    	// Tries 22 values for byte 710, -123 to -102.
    	for (int k = -123; k < -101; k++) {
    		b[710] = (byte)k;
    		if (sha1_32(b) == 1985977838) {
    			break;
    		}
    	}

    	for (int k = -3; k < 18; k++) {
    		b[711] = (byte)k;
    		if (sha1_32(b) == -1742118610) {
    			break;
    		}
    	}

    	for (int k = 54; k < 78; k++) {
    		b[712] = (byte)k;
    		if (sha1_32(b) == 252839611) {
    			break;
    		}
    	}

    	for (int k = -57; k < -39; k++) {
    		b[713] = (byte)k;
    		if (sha1_32(b) == -1785427011) {
    			break;
    		}
    	}

    	// Tries 27 values for byte 714, -67 to -41. This is the last search before the direct
    	// write to b[715].
    	for (int k = -67; k < -40; k++) {
    		b[714] = (byte)k;
    		if (sha1_32(b) == -1713748062) {
    			break;
    		}
    	}

    	// Byte 715 is written directly as -125 (0x83 unsigned) rather than searched.
    	b[715] = -125;
    	sha1_32(b);

    	// Tries 17 values for byte 716, -19 to -3. Its target assumes b[715] is -125.
    	for (int k = -19; k < -2; k++) {
    		b[716] = (byte)k;
    		if (sha1_32(b) == -953065362) {
    			break;
    		}
    	}

    	for (int k = -105; k < -97; k++) {
    		b[717] = (byte)k;
    		if (sha1_32(b) == 1433229658) {
    			break;
    		}
    	}

    	for (int k = -119; k < -104; k++) {
    		b[718] = (byte)k;
    		if (sha1_32(b) == 42409524) {
    			break;
    		}
    	}

    	for (int k = -99; k < -81; k++) {
    		b[719] = (byte)k;
    		if (sha1_32(b) == 1260162664) {
    			break;
    		}
    	}

    	for (int k = -107; k < -86; k++) {
    		b[720] = (byte)k;
    		if (sha1_32(b) == -1980982355) {
    			break;
    		}
    	}

    	for (int k = 43; k < 65; k++) {
    		b[721] = (byte)k;
    		if (sha1_32(b) == -852493764) {
    			break;
    		}
    	}

    	for (int k = -92; k < -77; k++) {
    		b[722] = (byte)k;
    		if (sha1_32(b) == 743968230) {
    			break;
    		}
    	}

    	for (int k = -100; k < -85; k++) {
    		b[723] = (byte)k;
    		if (sha1_32(b) == 1076619346) {
    			break;
    		}
    	}

    	for (int k = 69; k < 85; k++) {
    		b[724] = (byte)k;
    		if (sha1_32(b) == -113783203) {
    			break;
    		}
    	}

    	// Tries three values for byte 725, -88 to -86.
    	for (int k = -88; k < -85; k++) {
    		b[725] = (byte)k;
    		if (sha1_32(b) == 1483702220) {
    			break;
    		}
    	}

    	for (int k = -9; k < -4; k++) {
    		b[726] = (byte)k;
    		if (sha1_32(b) == 83623664) {
    			break;
    		}
    	}

    	for (int k = -122; k < -104; k++) {
    		b[727] = (byte)k;
    		if (sha1_32(b) == 682773580) {
    			break;
    		}
    	}

    	// Tries 31 values for byte 728, -46 to -16.
    	for (int k = -46; k < -15; k++) {
    		b[728] = (byte)k;
    		if (sha1_32(b) == 713770719) {
    			break;
    		}
    	}

    	for (int k = 50; k < 58; k++) {
    		b[729] = (byte)k;
    		if (sha1_32(b) == -1851533008) {
    			break;
    		}
    	}

    	for (int k = -62; k < -36; k++) {
    		b[730] = (byte)k;
    		if (sha1_32(b) == 1550130616) {
    			break;
    		}
    	}

    	// Tries seven values for byte 731, -128 to -122.
    	for (int k = -128; k < -121; k++) {
    		b[731] = (byte)k;
    		if (sha1_32(b) == 1741516397) {
    			break;
    		}
    	}

    	for (int k = 38; k < 42; k++) {
    		b[732] = (byte)k;
    		if (sha1_32(b) == -530404321) {
    			break;
    		}
    	}

    	for (int k = 101; k < 106; k++) {
    		b[733] = (byte)k;
    		if (sha1_32(b) == -1417827031) {
    			break;
    		}
    	}

    	for (int k = 68; k < 82; k++) {
    		b[734] = (byte)k;
    		if (sha1_32(b) == 2018220029) {
    			break;
    		}
    	}

    	for (int k = -78; k < -53; k++) {
    		b[735] = (byte)k;
    		if (sha1_32(b) == -495276599) {
    			break;
    		}
    	}

    	// Tries 25 values for byte 736, -13 to 11.
    	for (int k = -13; k < 12; k++) {
    		b[736] = (byte)k;
    		if (sha1_32(b) == 878629247) {
    			break;
    		}
    	}

    	for (int k = 16; k < 35; k++) {
    		b[737] = (byte)k;
    		if (sha1_32(b) == -627149665) {
    			break;
    		}
    	}

    	for (int k = -99; k < -84; k++) {
    		b[738] = (byte)k;
    		if (sha1_32(b) == 1849314335) {
    			break;
    		}
    	}

    	for (int k = -110; k < -95; k++) {
    		b[739] = (byte)k;
    		if (sha1_32(b) == -1262175721) {
    			break;
    		}
    	}

    	for (int k = 66; k < 82; k++) {
    		b[740] = (byte)k;
    		if (sha1_32(b) == 519869852) {
    			break;
    		}
    	}

    	// Tries three values for byte 741, -23 to -21.
    	for (int k = -23; k < -20; k++) {
    		b[741] = (byte)k;
    		if (sha1_32(b) == 763247738) {
    			break;
    		}
    	}

    	for (int k = 119; k < 128; k++) {
    		b[742] = (byte)k;
    		if (sha1_32(b) == 758039556) {
    			break;
    		}
    	}

    	for (int k = -120; k < -99; k++) {
    		b[743] = (byte)k;
    		if (sha1_32(b) == -2076838968) {
    			break;
    		}
    	}

    	for (int k = -124; k < -109; k++) {
    		b[744] = (byte)k;
    		if (sha1_32(b) == -1814970740) {
    			break;
    		}
    	}

    	for (int k = 101; k < 117; k++) {
    		b[745] = (byte)k;
    		if (sha1_32(b) == 1843844231) {
    			break;
    		}
    	}

    	for (int k = -62; k < -49; k++) {
    		b[746] = (byte)k;
    		if (sha1_32(b) == -256121721) {
    			break;
    		}
    	}

    	for (int k = 53; k < 76; k++) {
    		b[747] = (byte)k;
    		if (sha1_32(b) == 2015754822) {
    			break;
    		}
    	}

    	// Tries four values for byte 748, -128 to -125.
    	for (int k = -128; k < -124; k++) {
    		b[748] = (byte)k;
    		if (sha1_32(b) == 653158140) {
    			break;
    		}
    	}

    	for (int k = -128; k < -106; k++) {
    		b[749] = (byte)k;
    		if (sha1_32(b) == 1102905317) {
    			break;
    		}
    	}

    	for (int k = -91; k < -64; k++) {
    		b[750] = (byte)k;
    		if (sha1_32(b) == 1416221392) {
    			break;
    		}
    	}

    	for (int k = 37; k < 60; k++) {
    		b[751] = (byte)k;
    		if (sha1_32(b) == -1978895656) {
    			break;
    		}
    	}

    	// Tries 21 values for byte 752, -128 to -108.
    	for (int k = -128; k < -107; k++) {
    		b[752] = (byte)k;
    		if (sha1_32(b) == 1702066316) {
    			break;
    		}
    	}

    	// Tries 28 values for byte 753, -128 to -101.
    	for (int k = -128; k < -100; k++) {
    		b[753] = (byte)k;
    		if (sha1_32(b) == 1834629231) {
    			break;
    		}
    	}

    	for (int k = 55; k < 69; k++) {
    		b[754] = (byte)k;
    		if (sha1_32(b) == 1969674277) {
    			break;
    		}
    	}

    	for (int k = -128; k < -116; k++) {
    		b[755] = (byte)k;
    		if (sha1_32(b) == 437302536) {
    			break;
    		}
    	}

    	for (int k = -56; k < -36; k++) {
    		b[756] = (byte)k;
    		if (sha1_32(b) == -840016927) {
    			break;
    		}
    	}

    	// Tries 29 values for byte 757, -39 to -11.
    	for (int k = -39; k < -10; k++) {
    		b[757] = (byte)k;
    		if (sha1_32(b) == -558905262) {
    			break;
    		}
    	}

    	for (int k = -35; k < -27; k++) {
    		b[758] = (byte)k;
    		if (sha1_32(b) == 1853703705) {
    			break;
    		}
    	}

    	for (int k = -9; k < 14; k++) {
    		b[759] = (byte)k;
    		if (sha1_32(b) == 671138949) {
    			break;
    		}
    	}

    	for (int k = -61; k < -43; k++) {
    		b[760] = (byte)k;
    		if (sha1_32(b) == 1859710415) {
    			break;
    		}
    	}

    	for (int k = 40; k < 66; k++) {
    		b[761] = (byte)k;
    		if (sha1_32(b) == 1888019803) {
    			break;
    		}
    	}

    	for (int k = 62; k < 83; k++) {
    		b[762] = (byte)k;
    		if (sha1_32(b) == 444517535) {
    			break;
    		}
    	}

    	for (int k = 3; k < 13; k++) {
    		b[763] = (byte)k;
    		if (sha1_32(b) == -1485299687) {
    			break;
    		}
    	}

    	for (int k = 64; k < 84; k++) {
    		b[764] = (byte)k;
    		if (sha1_32(b) == 2019708276) {
    			break;
    		}
    	}

    	for (int k = 104; k < 109; k++) {
    		b[765] = (byte)k;
    		if (sha1_32(b) == -1755240157) {
    			break;
    		}
    	}

    	for (int k = 120; k < 128; k++) {
    		b[766] = (byte)k;
    		if (sha1_32(b) == 1163342021) {
    			break;
    		}
    	}

    	for (int k = 45; k < 55; k++) {
    		b[767] = (byte)k;
    		if (sha1_32(b) == 865956200) {
    			break;
    		}
    	}

    	for (int k = -71; k < -62; k++) {
    		b[768] = (byte)k;
    		if (sha1_32(b) == -1498680705) {
    			break;
    		}
    	}

    	// Tries 21 values for byte 769, -13 to 7.
    	for (int k = -13; k < 8; k++) {
    		b[769] = (byte)k;
    		if (sha1_32(b) == -1898569647) {
    			break;
    		}
    	}

    	for (int k = -98; k < -87; k++) {
    		b[770] = (byte)k;
    		if (sha1_32(b) == -60276405) {
    			break;
    		}
    	}

    	for (int k = -33; k < -23; k++) {
    		b[771] = (byte)k;
    		if (sha1_32(b) == -704716028) {
    			break;
    		}
    	}

    	for (int k = -58; k < -51; k++) {
    		b[772] = (byte)k;
    		if (sha1_32(b) == 282414083) {
    			break;
    		}
    	}

    	for (int k = 19; k < 44; k++) {
    		b[773] = (byte)k;
    		if (sha1_32(b) == -815796290) {
    			break;
    		}
    	}

    	for (int k = 11; k < 29; k++) {
    		b[774] = (byte)k;
    		if (sha1_32(b) == -813184962) {
    			break;
    		}
    	}

    	for (int k = 118; k < 128; k++) {
    		b[775] = (byte)k;
    		if (sha1_32(b) == 751114551) {
    			break;
    		}
    	}

    	for (int k = 7; k < 18; k++) {
    		b[776] = (byte)k;
    		if (sha1_32(b) == 1391786519) {
    			break;
    		}
    	}

    	for (int k = 25; k < 39; k++) {
    		b[777] = (byte)k;
    		if (sha1_32(b) == -2145380113) {
    			break;
    		}
    	}

    	for (int k = 62; k < 71; k++) {
    		b[778] = (byte)k;
    		if (sha1_32(b) == 1073718915) {
    			break;
    		}
    	}

    	for (int k = 28; k < 43; k++) {
    		b[779] = (byte)k;
    		if (sha1_32(b) == -426895830) {
    			break;
    		}
    	}

    	for (int k = 41; k < 53; k++) {
    		b[780] = (byte)k;
    		if (sha1_32(b) == 831149004) {
    			break;
    		}
    	}

    	for (int k = -112; k < -97; k++) {
    		b[781] = (byte)k;
    		if (sha1_32(b) == 1033380679) {
    			break;
    		}
    	}

    	for (int k = 32; k < 43; k++) {
    		b[782] = (byte)k;
    		if (sha1_32(b) == 1440349328) {
    			break;
    		}
    	}

    	for (int k = 16; k < 33; k++) {
    		b[783] = (byte)k;
    		if (sha1_32(b) == -946887412) {
    			break;
    		}
    	}

    	for (int k = -128; k < -114; k++) {
    		b[784] = (byte)k;
    		if (sha1_32(b) == -1575286898) {
    			break;
    		}
    	}

    	for (int k = -122; k < -102; k++) {
    		b[785] = (byte)k;
    		if (sha1_32(b) == 1988223038) {
    			break;
    		}
    	}

    	for (int k = -86; k < -71; k++) {
    		b[786] = (byte)k;
    		if (sha1_32(b) == -393541339) {
    			break;
    		}
    	}

    	for (int k = 21; k < 37; k++) {
    		b[787] = (byte)k;
    		if (sha1_32(b) == -984631614) {
    			break;
    		}
    	}

    	// Tries 28 values for byte 788, -22 to 5.
    	for (int k = -22; k < 6; k++) {
    		b[788] = (byte)k;
    		if (sha1_32(b) == 2123724162) {
    			break;
    		}
    	}

    	for (int k = 33; k < 53; k++) {
    		b[789] = (byte)k;
    		if (sha1_32(b) == 1948448702) {
    			break;
    		}
    	}

    	for (int k = -33; k < -22; k++) {
    		b[790] = (byte)k;
    		if (sha1_32(b) == 1939466374) {
    			break;
    		}
    	}

    	for (int k = -34; k < -16; k++) {
    		b[791] = (byte)k;
    		if (sha1_32(b) == -1268417830) {
    			break;
    		}
    	}

    	for (int k = -36; k < -14; k++) {
    		b[792] = (byte)k;
    		if (sha1_32(b) == -1000331004) {
    			break;
    		}
    	}

    	for (int k = 39; k < 51; k++) {
    		b[793] = (byte)k;
    		if (sha1_32(b) == -603252612) {
    			break;
    		}
    	}

    	for (int k = -20; k < 2; k++) {
    		b[794] = (byte)k;
    		if (sha1_32(b) == 818531398) {
    			break;
    		}
    	}

    	// Tries four values for byte 795, -128 to -125. This is the same range as byte 748.
    	for (int k = -128; k < -124; k++) {
    		b[795] = (byte)k;
    		if (sha1_32(b) == 881809013) {
    			break;
    		}
    	}

    	for (int k = 106; k < 112; k++) {
    		b[796] = (byte)k;
    		if (sha1_32(b) == -1980656496) {
    			break;
    		}
    	}

    	for (int k = 44; k < 55; k++) {
    		b[797] = (byte)k;
    		if (sha1_32(b) == 2089898399) {
    			break;
    		}
    	}

    	// Tries 29 values for byte 798, -91 to -63.
    	for (int k = -91; k < -62; k++) {
    		b[798] = (byte)k;
    		if (sha1_32(b) == -924702418) {
    			break;
    		}
    	}

    	for (int k = 81; k < 94; k++) {
    		b[799] = (byte)k;
    		if (sha1_32(b) == 1663072491) {
    			break;
    		}
    	}

    	for (int k = 21; k < 47; k++) {
    		b[800] = (byte)k;
    		if (sha1_32(b) == 771376140) {
    			break;
    		}
    	}

    	for (int k = 115; k < 128; k++) {
    		b[801] = (byte)k;
    		if (sha1_32(b) == -1297766038) {
    			break;
    		}
    	}

    	for (int k = -77; k < -55; k++) {
    		b[802] = (byte)k;
    		if (sha1_32(b) == -1091589585) {
    			break;
    		}
    	}

    	for (int k = -112; k < -104; k++) {
    		b[803] = (byte)k;
    		if (sha1_32(b) == -505751894) {
    			break;
    		}
    	}

    	for (int k = 48; k < 63; k++) {
    		b[804] = (byte)k;
    		if (sha1_32(b) == 668320053) {
    			break;
    		}
    	}

    	// Tries 16 values for byte 805, -1 to 14.
    	for (int k = -1; k < 15; k++) {
    		b[805] = (byte)k;
    		if (sha1_32(b) == -916876333) {
    			break;
    		}
    	}

    	for (int k = -44; k < -25; k++) {
    		b[806] = (byte)k;
    		if (sha1_32(b) == -1641426149) {
    			break;
    		}
    	}

    	for (int k = 114; k < 126; k++) {
    		b[807] = (byte)k;
    		if (sha1_32(b) == 1072361692) {
    			break;
    		}
    	}

    	for (int k = 50; k < 66; k++) {
    		b[808] = (byte)k;
    		if (sha1_32(b) == 1496525592) {
    			break;
    		}
    	}

    	for (int k = -87; k < -77; k++) {
    		b[809] = (byte)k;
    		if (sha1_32(b) == 324896310) {
    			break;
    		}
    	}

    	for (int k = 55; k < 65; k++) {
    		b[810] = (byte)k;
    		if (sha1_32(b) == 1982399768) {
    			break;
    		}
    	}

    	// Tries 27 values for byte 811, 83 to 109.
    	for (int k = 83; k < 110; k++) {
    		b[811] = (byte)k;
    		if (sha1_32(b) == -648557645) {
    			break;
    		}
    	}

    	for (int k = 6; k < 27; k++) {
    		b[812] = (byte)k;
    		if (sha1_32(b) == 1077031887) {
    			break;
    		}
    	}

    	for (int k = -45; k < -25; k++) {
    		b[813] = (byte)k;
    		if (sha1_32(b) == 101418502) {
    			break;
    		}
    	}

    	for (int k = 37; k < 55; k++) {
    		b[814] = (byte)k;
    		if (sha1_32(b) == -1376807816) {
    			break;
    		}
    	}

    	for (int k = -24; k < -16; k++) {
    		b[815] = (byte)k;
    		if (sha1_32(b) == 531024272) {
    			break;
    		}
    	}

    	for (int k = 100; k < 108; k++) {
    		b[816] = (byte)k;
    		if (sha1_32(b) == -282701636) {
    			break;
    		}
    	}

    	// Tries 28 values for byte 817, -121 to -94.
    	for (int k = -121; k < -93; k++) {
    		b[817] = (byte)k;
    		if (sha1_32(b) == 402871196) {
    			break;
    		}
    	}

    	for (int k = -98; k < -82; k++) {
    		b[818] = (byte)k;
    		if (sha1_32(b) == 1576507945) {
    			break;
    		}
    	}

    	for (int k = -41; k < -24; k++) {
    		b[819] = (byte)k;
    		if (sha1_32(b) == 2019879442) {
    			break;
    		}
    	}

    	for (int k = -38; k < -22; k++) {
    		b[820] = (byte)k;
    		if (sha1_32(b) == 728899497) {
    			break;
    		}
    	}

    	for (int k = -54; k < -34; k++) {
    		b[821] = (byte)k;
    		if (sha1_32(b) == -132463664) {
    			break;
    		}
    	}

    	for (int k = -22; k < -12; k++) {
    		b[822] = (byte)k;
    		if (sha1_32(b) == 2010615362) {
    			break;
    		}
    	}

    	for (int k = 83; k < 96; k++) {
    		b[823] = (byte)k;
    		if (sha1_32(b) == -1290744419) {
    			break;
    		}
    	}

    	for (int k = 117; k < 128; k++) {
    		b[824] = (byte)k;
    		if (sha1_32(b) == 574312128) {
    			break;
    		}
    	}

    	for (int k = -32; k < -16; k++) {
    		b[825] = (byte)k;
    		if (sha1_32(b) == 47035171) {
    			break;
    		}
    	}

    	for (int k = -37; k < -20; k++) {
    		b[826] = (byte)k;
    		if (sha1_32(b) == 680448431) {
    			break;
    		}
    	}

    	for (int k = -105; k < -87; k++) {
    		b[827] = (byte)k;
    		if (sha1_32(b) == -1429728876) {
    			break;
    		}
    	}

    	for (int k = -117; k < -109; k++) {
    		b[828] = (byte)k;
    		if (sha1_32(b) == 1699480553) {
    			break;
    		}
    	}

    	for (int k = -82; k < -61; k++) {
    		b[829] = (byte)k;
    		if (sha1_32(b) == 1734144254) {
    			break;
    		}
    	}

    	for (int k = -39; k < -26; k++) {
    		b[830] = (byte)k;
    		if (sha1_32(b) == -103453444) {
    			break;
    		}
    	}

    	// Tries four values for byte 831, -75 to -72.
    	for (int k = -75; k < -71; k++) {
    		b[831] = (byte)k;
    		if (sha1_32(b) == -1331227269) {
    			break;
    		}
    	}

    	for (int k = 68; k < 77; k++) {
    		b[832] = (byte)k;
    		if (sha1_32(b) == -1856806413) {
    			break;
    		}
    	}

    	for (int k = -115; k < -105; k++) {
    		b[833] = (byte)k;
    		if (sha1_32(b) == 1336442753) {
    			break;
    		}
    	}

    	for (int k = -126; k < -116; k++) {
    		b[834] = (byte)k;
    		if (sha1_32(b) == -341705612) {
    			break;
    		}
    	}

    	for (int k = 58; k < 80; k++) {
    		b[835] = (byte)k;
    		if (sha1_32(b) == 470458853) {
    			break;
    		}
    	}

    	for (int k = -30; k < -16; k++) {
    		b[836] = (byte)k;
    		if (sha1_32(b) == 1834891937) {
    			break;
    		}
    	}

    	for (int k = 27; k < 51; k++) {
    		b[837] = (byte)k;
    		if (sha1_32(b) == -227218987) {
    			break;
    		}
    	}

    	for (int k = 107; k < 123; k++) {
    		b[838] = (byte)k;
    		if (sha1_32(b) == 1356275268) {
    			break;
    		}
    	}

    	for (int k = 97; k < 113; k++) {
    		b[839] = (byte)k;
    		if (sha1_32(b) == 1712465726) {
    			break;
    		}
    	}

    	for (int k = -53; k < -37; k++) {
    		b[840] = (byte)k;
    		if (sha1_32(b) == -1202747068) {
    			break;
    		}
    	}

    	for (int k = -84; k < -78; k++) {
    		b[841] = (byte)k;
    		if (sha1_32(b) == -1642153743) {
    			break;
    		}
    	}

    	for (int k = 100; k < 108; k++) {
    		b[842] = (byte)k;
    		if (sha1_32(b) == -1863353400) {
    			break;
    		}
    	}

    	for (int k = -102; k < -91; k++) {
    		b[843] = (byte)k;
    		if (sha1_32(b) == -2097496057) {
    			break;
    		}
    	}

    	for (int k = 84; k < 103; k++) {
    		b[844] = (byte)k;
    		if (sha1_32(b) == -461272284) {
    			break;
    		}
    	}

    	for (int k = -110; k < -90; k++) {
    		b[845] = (byte)k;
    		if (sha1_32(b) == 2045117430) {
    			break;
    		}
    	}

    	for (int k = -90; k < -79; k++) {
    		b[846] = (byte)k;
    		if (sha1_32(b) == -2081627569) {
    			break;
    		}
    	}

    	for (int k = 71; k < 79; k++) {
    		b[847] = (byte)k;
    		if (sha1_32(b) == -178836682) {
    			break;
    		}
    	}

    	for (int k = 95; k < 105; k++) {
    		b[848] = (byte)k;
    		if (sha1_32(b) == 2117450193) {
    			break;
    		}
    	}

    	for (int k = 117; k < 128; k++) {
    		b[849] = (byte)k;
    		if (sha1_32(b) == 1596011271) {
    			break;
    		}
    	}

    	for (int k = -116; k < -98; k++) {
    		b[850] = (byte)k;
    		if (sha1_32(b) == -1238664062) {
    			break;
    		}
    	}

    	for (int k = 11; k < 28; k++) {
    		b[851] = (byte)k;
    		if (sha1_32(b) == 501028778) {
    			break;
    		}
    	}

    	for (int k = 9; k < 27; k++) {
    		b[852] = (byte)k;
    		if (sha1_32(b) == -222055676) {
    			break;
    		}
    	}

    	for (int k = 38; k < 62; k++) {
    		b[853] = (byte)k;
    		if (sha1_32(b) == 1440713598) {
    			break;
    		}
    	}

    	for (int k = -45; k < -37; k++) {
    		b[854] = (byte)k;
    		if (sha1_32(b) == 697530287) {
    			break;
    		}
    	}

    	for (int k = 62; k < 82; k++) {
    		b[855] = (byte)k;
    		if (sha1_32(b) == -473443746) {
    			break;
    		}
    	}

    	for (int k = 55; k < 78; k++) {
    		b[856] = (byte)k;
    		if (sha1_32(b) == 633357071) {
    			break;
    		}
    	}

    	for (int k = 32; k < 48; k++) {
    		b[857] = (byte)k;
    		if (sha1_32(b) == -879777426) {
    			break;
    		}
    	}

    	for (int k = -55; k < -44; k++) {
    		b[858] = (byte)k;
    		if (sha1_32(b) == 1316112450) {
    			break;
    		}
    	}

    	for (int k = 68; k < 85; k++) {
    		b[859] = (byte)k;
    		if (sha1_32(b) == 2090832295) {
    			break;
    		}
    	}

    	for (int k = 79; k < 106; k++) {
    		b[860] = (byte)k;
    		if (sha1_32(b) == 530987323) {
    			break;
    		}
    	}

    	// Tries 17 values for byte 861, -128 to -112.
    	for (int k = -128; k < -111; k++) {
    		b[861] = (byte)k;
    		if (sha1_32(b) == 1708729941) {
    			break;
    		}
    	}

    	for (int k = -106; k < -87; k++) {
    		b[862] = (byte)k;
    		if (sha1_32(b) == 1420550485) {
    			break;
    		}
    	}

    	for (int k = -112; k < -92; k++) {
    		b[863] = (byte)k;
    		if (sha1_32(b) == -673607095) {
    			break;
    		}
    	}

    	for (int k = -3; k < 9; k++) {
    		b[864] = (byte)k;
    		if (sha1_32(b) == 1332103185) {
    			break;
    		}
    	}

    	for (int k = 21; k < 38; k++) {
    		b[865] = (byte)k;
    		if (sha1_32(b) == -202368437) {
    			break;
    		}
    	}

    	for (int k = -115; k < -101; k++) {
    		b[866] = (byte)k;
    		if (sha1_32(b) == -1978848606) {
    			break;
    		}
    	}

    	for (int k = -115; k < -109; k++) {
    		b[867] = (byte)k;
    		if (sha1_32(b) == -1969795112) {
    			break;
    		}
    	}

    	for (int k = -116; k < -101; k++) {
    		b[868] = (byte)k;
    		if (sha1_32(b) == 983876065) {
    			break;
    		}
    	}

    	for (int k = 24; k < 39; k++) {
    		b[869] = (byte)k;
    		if (sha1_32(b) == 1677921689) {
    			break;
    		}
    	}

    	for (int k = -100; k < -90; k++) {
    		b[870] = (byte)k;
    		if (sha1_32(b) == -1498351413) {
    			break;
    		}
    	}

    	// Tries three values for byte 871, 97 to 99.
    	for (int k = 97; k < 100; k++) {
    		b[871] = (byte)k;
    		if (sha1_32(b) == -1799323628) {
    			break;
    		}
    	}

    	for (int k = 104; k < 126; k++) {
    		b[872] = (byte)k;
    		if (sha1_32(b) == -1426210697) {
    			break;
    		}
    	}

    	for (int k = -42; k < -32; k++) {
    		b[873] = (byte)k;
    		if (sha1_32(b) == -831702156) {
    			break;
    		}
    	}

    	for (int k = -122; k < -112; k++) {
    		b[874] = (byte)k;
    		if (sha1_32(b) == 128722588) {
    			break;
    		}
    	}

    	for (int k = -90; k < -76; k++) {
    		b[875] = (byte)k;
    		if (sha1_32(b) == 1949123379) {
    			break;
    		}
    	}

    	// Tries 26 values for byte 876, -113 to -88.
    	for (int k = -113; k < -87; k++) {
    		b[876] = (byte)k;
    		if (sha1_32(b) == -523082613) {
    			break;
    		}
    	}

    	for (int k = 30; k < 53; k++) {
    		b[877] = (byte)k;
    		if (sha1_32(b) == 1908138669) {
    			break;
    		}
    	}

    	for (int k = 61; k < 85; k++) {
    		b[878] = (byte)k;
    		if (sha1_32(b) == -413295166) {
    			break;
    		}
    	}

    	for (int k = 119; k < 128; k++) {
    		b[879] = (byte)k;
    		if (sha1_32(b) == 1270605061) {
    			break;
    		}
    	}

    	// Tries 23 values for byte 880, -14 to 8.
    	for (int k = -14; k < 9; k++) {
    		b[880] = (byte)k;
    		if (sha1_32(b) == 459451529) {
    			break;
    		}
    	}

    	for (int k = -126; k < -109; k++) {
    		b[881] = (byte)k;
    		if (sha1_32(b) == -1622553601) {
    			break;
    		}
    	}

    	for (int k = -128; k < -113; k++) {
    		b[882] = (byte)k;
    		if (sha1_32(b) == 1563143067) {
    			break;
    		}
    	}

    	for (int k = 6; k < 12; k++) {
    		b[883] = (byte)k;
    		if (sha1_32(b) == -1657006934) {
    			break;
    		}
    	}

    	for (int k = 47; k < 72; k++) {
    		b[884] = (byte)k;
    		if (sha1_32(b) == -1521140140) {
    			break;
    		}
    	}

    	for (int k = 33; k < 44; k++) {
    		b[885] = (byte)k;
    		if (sha1_32(b) == 1776906692) {
    			break;
    		}
    	}

    	for (int k = -128; k < -118; k++) {
    		b[886] = (byte)k;
    		if (sha1_32(b) == -1274357326) {
    			break;
    		}
    	}

    	for (int k = -128; k < -111; k++) {
    		b[887] = (byte)k;
    		if (sha1_32(b) == 730244375) {
    			break;
    		}
    	}

    	for (int k = -58; k < -43; k++) {
    		b[888] = (byte)k;
    		if (sha1_32(b) == 311044212) {
    			break;
    		}
    	}

    	for (int k = -48; k < -22; k++) {
    		b[889] = (byte)k;
    		if (sha1_32(b) == -1156657120) {
    			break;
    		}
    	}

    	// Tries 26 values for byte 890, 94 to 119.
    	for (int k = 94; k < 120; k++) {
    		b[890] = (byte)k;
    		if (sha1_32(b) == -883155974) {
    			break;
    		}
    	}

    	for (int k = -94; k < -72; k++) {
    		b[891] = (byte)k;
    		if (sha1_32(b) == -818624537) {
    			break;
    		}
    	}

    	for (int k = -65; k < -59; k++) {
    		b[892] = (byte)k;
    		if (sha1_32(b) == -2025152226) {
    			break;
    		}
    	}

    	for (int k = 1; k < 13; k++) {
    		b[893] = (byte)k;
    		if (sha1_32(b) == 943141017) {
    			break;
    		}
    	}

    	for (int k = 80; k < 100; k++) {
    		b[894] = (byte)k;
    		if (sha1_32(b) == -1252020849) {
    			break;
    		}
    	}

    	for (int k = -25; k < -11; k++) {
    		b[895] = (byte)k;
    		if (sha1_32(b) == 382004464) {
    			break;
    		}
    	}

    	for (int k = 61; k < 69; k++) {
    		b[896] = (byte)k;
    		if (sha1_32(b) == -495954015) {
    			break;
    		}
    	}

    	// Tries 28 values for byte 897, 84 to 111.
    	for (int k = 84; k < 112; k++) {
    		b[897] = (byte)k;
    		if (sha1_32(b) == 562181823) {
    			break;
    		}
    	}

    	for (int k = 38; k < 51; k++) {
    		b[898] = (byte)k;
    		if (sha1_32(b) == 1630946406) {
    			break;
    		}
    	}

    	for (int k = 73; k < 87; k++) {
    		b[899] = (byte)k;
    		if (sha1_32(b) == -1252475159) {
    			break;
    		}
    	}

    	// Tries 22 values for byte 900, 0 to 21.
    	for (int k = 0; k < 22; k++) {
    		b[900] = (byte)k;
    		if (sha1_32(b) == -189800372) {
    			break;
    		}
    	}

    	for (int k = -128; k < -118; k++) {
    		b[901] = (byte)k;
    		if (sha1_32(b) == -1815488075) {
    			break;
    		}
    	}

    	for (int k = 2; k < 17; k++) {
    		b[902] = (byte)k;
    		if (sha1_32(b) == 1161876292) {
    			break;
    		}
    	}

    	for (int k = -45; k < -24; k++) {
    		b[903] = (byte)k;
    		if (sha1_32(b) == 837623481) {
    			break;
    		}
    	}

    	for (int k = -69; k < -54; k++) {
    		b[904] = (byte)k;
    		if (sha1_32(b) == -1968897138) {
    			break;
    		}
    	}

    	for (int k = 81; k < 93; k++) {
    		b[905] = (byte)k;
    		if (sha1_32(b) == 974887867) {
    			break;
    		}
    	}

    	for (int k = -92; k < -76; k++) {
    		b[906] = (byte)k;
    		if (sha1_32(b) == -1052199539) {
    			break;
    		}
    	}

    	for (int k = -81; k < -57; k++) {
    		b[907] = (byte)k;
    		if (sha1_32(b) == 872486944) {
    			break;
    		}
    	}

    	for (int k = 18; k < 35; k++) {
    		b[908] = (byte)k;
    		if (sha1_32(b) == -409384856) {
    			break;
    		}
    	}

    	for (int k = -82; k < -69; k++) {
    		b[909] = (byte)k;
    		if (sha1_32(b) == 1155229772) {
    			break;
    		}
    	}

    	for (int k = 59; k < 63; k++) {
    		b[910] = (byte)k;
    		if (sha1_32(b) == -927511745) {
    			break;
    		}
    	}

    	for (int k = 94; k < 104; k++) {
    		b[911] = (byte)k;
    		if (sha1_32(b) == 1317763100) {
    			break;
    		}
    	}

    	for (int k = -12; k < 6; k++) {
    		b[912] = (byte)k;
    		if (sha1_32(b) == 1727931135) {
    			break;
    		}
    	}

    	for (int k = -42; k < -29; k++) {
    		b[913] = (byte)k;
    		if (sha1_32(b) == 1087623817) {
    			break;
    		}
    	}

    	// Tries 31 values for byte 914, -13 to 17.
    	for (int k = -13; k < 18; k++) {
    		b[914] = (byte)k;
    		if (sha1_32(b) == -467824582) {
    			break;
    		}
    	}

    	for (int k = -51; k < -33; k++) {
    		b[915] = (byte)k;
    		if (sha1_32(b) == -802311229) {
    			break;
    		}
    	}

    	for (int k = -50; k < -35; k++) {
    		b[916] = (byte)k;
    		if (sha1_32(b) == -52623989) {
    			break;
    		}
    	}

    	for (int k = -1; k < 15; k++) {
    		b[917] = (byte)k;
    		if (sha1_32(b) == 453089932) {
    			break;
    		}
    	}

    	// Tries 30 values for byte 918, 25 to 54.
    	for (int k = 25; k < 55; k++) {
    		b[918] = (byte)k;
    		if (sha1_32(b) == 1534384590) {
    			break;
    		}
    	}

    	for (int k = 118; k < 128; k++) {
    		b[919] = (byte)k;
    		if (sha1_32(b) == 1323215859) {
    			break;
    		}
    	}

    	for (int k = 76; k < 94; k++) {
    		b[920] = (byte)k;
    		if (sha1_32(b) == 1829486091) {
    			break;
    		}
    	}

    	for (int k = -7; k < 4; k++) {
    		b[921] = (byte)k;
    		if (sha1_32(b) == 1955322818) {
    			break;
    		}
    	}

    	for (int k = -10; k < 5; k++) {
    		b[922] = (byte)k;
    		if (sha1_32(b) == 1110003328) {
    			break;
    		}
    	}

    	for (int k = -126; k < -107; k++) {
    		b[923] = (byte)k;
    		if (sha1_32(b) == -1435593287) {
    			break;
    		}
    	}

    	for (int k = 13; k < 35; k++) {
    		b[924] = (byte)k;
    		if (sha1_32(b) == -315192429) {
    			break;
    		}
    	}

    	for (int k = -89; k < -72; k++) {
    		b[925] = (byte)k;
    		if (sha1_32(b) == -671696791) {
    			break;
    		}
    	}

    	for (int k = -10; k < -3; k++) {
    		b[926] = (byte)k;
    		if (sha1_32(b) == -1960974220) {
    			break;
    		}
    	}

    	for (int k = 70; k < 91; k++) {
    		b[927] = (byte)k;
    		if (sha1_32(b) == 893088631) {
    			break;
    		}
    	}

    	for (int k = 103; k < 114; k++) {
    		b[928] = (byte)k;
    		if (sha1_32(b) == 1195726817) {
    			break;
    		}
    	}

    	for (int k = -49; k < -28; k++) {
    		b[929] = (byte)k;
    		if (sha1_32(b) == -84809727) {
    			break;
    		}
    	}

    	for (int k = -84; k < -64; k++) {
    		b[930] = (byte)k;
    		if (sha1_32(b) == -1627017424) {
    			break;
    		}
    	}

    	for (int k = -27; k < -10; k++) {
    		b[931] = (byte)k;
    		if (sha1_32(b) == 1758715768) {
    			break;
    		}
    	}

    	for (int k = -109; k < -89; k++) {
    		b[932] = (byte)k;
    		if (sha1_32(b) == 815081316) {
    			break;
    		}
    	}

    	for (int k = -119; k < -101; k++) {
    		b[933] = (byte)k;
    		if (sha1_32(b) == 1047333443) {
    			break;
    		}
    	}

    	for (int k = 105; k < 118; k++) {
    		b[934] = (byte)k;
    		if (sha1_32(b) == -1607988293) {
    			break;
    		}
    	}

    	for (int k = 102; k < 119; k++) {
    		b[935] = (byte)k;
    		if (sha1_32(b) == 966401634) {
    			break;
    		}
    	}

    	for (int k = -34; k < -11; k++) {
    		b[936] = (byte)k;
    		if (sha1_32(b) == -877559513) {
    			break;
    		}
    	}

    	for (int k = 33; k < 57; k++) {
    		b[937] = (byte)k;
    		if (sha1_32(b) == -668132546) {
    			break;
    		}
    	}

    	for (int k = -104; k < -95; k++) {
    		b[938] = (byte)k;
    		if (sha1_32(b) == -1623484680) {
    			break;
    		}
    	}

    	for (int k = -35; k < -14; k++) {
    		b[939] = (byte)k;
    		if (sha1_32(b) == 570488587) {
    			break;
    		}
    	}

    	for (int k = -40; k < -16; k++) {
    		b[940] = (byte)k;
    		if (sha1_32(b) == -1595024296) {
    			break;
    		}
    	}

    	for (int k = -128; k < -112; k++) {
    		b[941] = (byte)k;
    		if (sha1_32(b) == 350702196) {
    			break;
    		}
    	}

    	for (int k = -119; k < -99; k++) {
    		b[942] = (byte)k;
    		if (sha1_32(b) == -2105170043) {
    			break;
    		}
    	}

    	for (int k = -23; k < -3; k++) {
    		b[943] = (byte)k;
    		if (sha1_32(b) == 857224600) {
    			break;
    		}
    	}

    	// Tries 27 values for byte 944, 80 to 106.
    	for (int k = 80; k < 107; k++) {
    		b[944] = (byte)k;
    		if (sha1_32(b) == -1144997223) {
    			break;
    		}
    	}

    	for (int k = 90; k < 103; k++) {
    		b[945] = (byte)k;
    		if (sha1_32(b) == -1976482029) {
    			break;
    		}
    	}

    	for (int k = 104; k < 121; k++) {
    		b[946] = (byte)k;
    		if (sha1_32(b) == 1176467855) {
    			break;
    		}
    	}

    	for (int k = -128; k < -120; k++) {
    		b[947] = (byte)k;
    		if (sha1_32(b) == 312292774) {
    			break;
    		}
    	}

    	// Tries 30 values for byte 948, -93 to -64.
    	for (int k = -93; k < -63; k++) {
    		b[948] = (byte)k;
    		if (sha1_32(b) == -545536474) {
    			break;
    		}
    	}

    	for (int k = -53; k < -29; k++) {
    		b[949] = (byte)k;
    		if (sha1_32(b) == -921989323) {
    			break;
    		}
    	}

    	for (int k = 89; k < 103; k++) {
    		b[950] = (byte)k;
    		if (sha1_32(b) == 1729375574) {
    			break;
    		}
    	}

    	for (int k = -128; k < -111; k++) {
    		b[951] = (byte)k;
    		if (sha1_32(b) == 395085145) {
    			break;
    		}
    	}

    	for (int k = -100; k < -83; k++) {
    		b[952] = (byte)k;
    		if (sha1_32(b) == -1737615070) {
    			break;
    		}
    	}

    	for (int k = -69; k < -59; k++) {
    		b[953] = (byte)k;
    		if (sha1_32(b) == -98741509) {
    			break;
    		}
    	}

    	for (int k = -45; k < -22; k++) {
    		b[954] = (byte)k;
    		if (sha1_32(b) == 1416019763) {
    			break;
    		}
    	}

    	for (int k = -128; k < -110; k++) {
    		b[955] = (byte)k;
    		if (sha1_32(b) == -1213009816) {
    			break;
    		}
    	}

    	for (int k = -49; k < -33; k++) {
    		b[956] = (byte)k;
    		if (sha1_32(b) == -1336986950) {
    			break;
    		}
    	}

    	for (int k = -115; k < -93; k++) {
    		b[957] = (byte)k;
    		if (sha1_32(b) == -1498938413) {
    			break;
    		}
    	}

    	for (int k = 102; k < 126; k++) {
    		b[958] = (byte)k;
    		if (sha1_32(b) == 2076333402) {
    			break;
    		}
    	}

    	for (int k = -100; k < -75; k++) {
    		b[959] = (byte)k;
    		if (sha1_32(b) == 1510149978) {
    			break;
    		}
    	}

    	for (int k = -26; k < -19; k++) {
    		b[960] = (byte)k;
    		if (sha1_32(b) == 106449558) {
    			break;
    		}
    	}

    	for (int k = 15; k < 31; k++) {
    		b[961] = (byte)k;
    		if (sha1_32(b) == 1094626425) {
    			break;
    		}
    	}

    	for (int k = 40; k < 46; k++) {
    		b[962] = (byte)k;
    		if (sha1_32(b) == 1071576188) {
    			break;
    		}
    	}

    	for (int k = 11; k < 29; k++) {
    		b[963] = (byte)k;
    		if (sha1_32(b) == -1196984854) {
    			break;
    		}
    	}

    	for (int k = -128; k < -116; k++) {
    		b[964] = (byte)k;
    		if (sha1_32(b) == 974802746) {
    			break;
    		}
    	}

    	for (int k = -106; k < -97; k++) {
    		b[965] = (byte)k;
    		if (sha1_32(b) == -1385676566) {
    			break;
    		}
    	}

    	for (int k = -18; k < -1; k++) {
    		b[966] = (byte)k;
    		if (sha1_32(b) == -72710136) {
    			break;
    		}
    	}

    	// Tries three values for byte 967, 107 to 109.
    	for (int k = 107; k < 110; k++) {
    		b[967] = (byte)k;
    		if (sha1_32(b) == -109927275) {
    			break;
    		}
    	}

    	for (int k = 44; k < 54; k++) {
    		b[968] = (byte)k;
    		if (sha1_32(b) == -787910302) {
    			break;
    		}
    	}

    	// Tries 29 values for byte 969, -117 to -89.
    	for (int k = -117; k < -88; k++) {
    		b[969] = (byte)k;
    		if (sha1_32(b) == 1113867271) {
    			break;
    		}
    	}

    	for (int k = -67; k < -39; k++) {
    		b[970] = (byte)k;
    		if (sha1_32(b) == 2075906163) {
    			break;
    		}
    	}

    	for (int k = 117; k < 128; k++) {
    		b[971] = (byte)k;
    		if (sha1_32(b) == 199727822) {
    			break;
    		}
    	}

    	for (int k = -22; k < 1; k++) {
    		b[972] = (byte)k;
    		if (sha1_32(b) == 471181228) {
    			break;
    		}
    	}

    	for (int k = 72; k < 94; k++) {
    		b[973] = (byte)k;
    		if (sha1_32(b) == 2058725068) {
    			break;
    		}
    	}

    	for (int k = -116; k < -96; k++) {
    		b[974] = (byte)k;
    		if (sha1_32(b) == -129290277) {
    			break;
    		}
    	}

    	for (int k = 49; k < 65; k++) {
    		b[975] = (byte)k;
    		if (sha1_32(b) == 14309583) {
    			break;
    		}
    	}

    	for (int k = 59; k < 78; k++) {
    		b[976] = (byte)k;
    		if (sha1_32(b) == -1952043908) {
    			break;
    		}
    	}

    	for (int k = -68; k < -54; k++) {
    		b[977] = (byte)k;
    		if (sha1_32(b) == -648927111) {
    			break;
    		}
    	}

    	// Tries three values for byte 978, 41 to 43.
    	for (int k = 41; k < 44; k++) {
    		b[978] = (byte)k;
    		if (sha1_32(b) == -1526727401) {
    			break;
    		}
    	}

    	for (int k = -82; k < -61; k++) {
    		b[979] = (byte)k;
    		if (sha1_32(b) == 1065770117) {
    			break;
    		}
    	}

    	for (int k = 27; k < 34; k++) {
    		b[980] = (byte)k;
    		if (sha1_32(b) == -1273942246) {
    			break;
    		}
    	}

    	for (int k = -80; k < -74; k++) {
    		b[981] = (byte)k;
    		if (sha1_32(b) == -1736253347) {
    			break;
    		}
    	}

    	for (int k = 86; k < 92; k++) {
    		b[982] = (byte)k;
    		if (sha1_32(b) == -1406482660) {
    			break;
    		}
    	}

    	for (int k = -98; k < -78; k++) {
    		b[983] = (byte)k;
    		if (sha1_32(b) == 983238229) {
    			break;
    		}
    	}

    	// Byte 984 tries only -118 and -117. If the first fails, -117 is kept.
    	for (int k = -118; k < -116; k++) {
    		b[984] = (byte)k;
    		if (sha1_32(b) == 2020259795) {
    			break;
    		}
    	}

    	for (int k = 25; k < 46; k++) {
    		b[985] = (byte)k;
    		if (sha1_32(b) == 559208539) {
    			break;
    		}
    	}

    	for (int k = -35; k < -19; k++) {
    		b[986] = (byte)k;
    		if (sha1_32(b) == 1572503613) {
    			break;
    		}
    	}

    	for (int k = -36; k < -18; k++) {
    		b[987] = (byte)k;
    		if (sha1_32(b) == 1906063015) {
    			break;
    		}
    	}

    	// Tries 28 values for byte 988, -100 to -73.
    	for (int k = -100; k < -72; k++) {
    		b[988] = (byte)k;
    		if (sha1_32(b) == -2138192181) {
    			break;
    		}
    	}

    	for (int k = 102; k < 115; k++) {
    		b[989] = (byte)k;
    		if (sha1_32(b) == 409461045) {
    			break;
    		}
    	}

    	for (int k = 83; k < 90; k++) {
    		b[990] = (byte)k;
    		if (sha1_32(b) == -2078780172) {
    			break;
    		}
    	}

    	for (int k = -77; k < -57; k++) {
    		b[991] = (byte)k;
    		if (sha1_32(b) == 2018778256) {
    			break;
    		}
    	}

    	// Tries 26 values for byte 992, -65 to -40. This is the last search before the direct
    	// write to b[993].
    	for (int k = -65; k < -39; k++) {
    		b[992] = (byte)k;
    		if (sha1_32(b) == 1209145168) {
    			break;
    		}
    	}

    	// Byte 993 is set directly to -19 (0xED unsigned). This is the last directly written byte
    	// before the searches run on to the end of the array.
    	b[993] = -19;
    	sha1_32(b);

    	// Tries 21 values for byte 994, -39 to -19. Its target includes b[993] as just written.
    	for (int k = -39; k < -18; k++) {
    		b[994] = (byte)k;
    		if (sha1_32(b) == 1000697405) {
    			break;
    		}
    	}

    	for (int k = 12; k < 33; k++) {
    		b[995] = (byte)k;
    		if (sha1_32(b) == -1332922137) {
    			break;
    		}
    	}

    	for (int k = -104; k < -92; k++) {
    		b[996] = (byte)k;
    		if (sha1_32(b) == -1740246206) {
    			break;
    		}
    	}

    	for (int k = 9; k < 18; k++) {
    		b[997] = (byte)k;
    		if (sha1_32(b) == 298702112) {
    			break;
    		}
    	}

    	for (int k = -32; k < -13; k++) {
    		b[998] = (byte)k;
    		if (sha1_32(b) == -1785586446) {
    			break;
    		}
    	}

    	for (int k = -8; k < 7; k++) {
    		b[999] = (byte)k;
    		if (sha1_32(b) == 667651885) {
    			break;
    		}
    	}

    	for (int k = 108; k < 124; k++) {
    		b[1000] = (byte)k;
    		if (sha1_32(b) == -133608684) {
    			break;
    		}
    	}

    	for (int k = 18; k < 36; k++) {
    		b[1001] = (byte)k;
    		if (sha1_32(b) == -35112174) {
    			break;
    		}
    	}

    	for (int k = 64; k < 91; k++) {
    		b[1002] = (byte)k;
    		if (sha1_32(b) == -183343323) {
    			break;
    		}
    	}

    	// Tries 31 values for byte 1003, 30 to 60.
    	for (int k = 30; k < 61; k++) {
    		b[1003] = (byte)k;
    		if (sha1_32(b) == 1456116162) {
    			break;
    		}
    	}

    	for (int k = 13; k < 34; k++) {
    		b[1004] = (byte)k;
    		if (sha1_32(b) == 946574819) {
    			break;
    		}
    	}

    	for (int k = 57; k < 70; k++) {
    		b[1005] = (byte)k;
    		if (sha1_32(b) == -502168690) {
    			break;
    		}
    	}

    	for (int k = -18; k < -9; k++) {
    		b[1006] = (byte)k;
    		if (sha1_32(b) == -1545928116) {
    			break;
    		}
    	}

    	for (int k = 86; k < 95; k++) {
    		b[1007] = (byte)k;
    		if (sha1_32(b) == 194116509) {
    			break;
    		}
    	}

    	for (int k = -87; k < -82; k++) {
    		b[1008] = (byte)k;
    		if (sha1_32(b) == -2047632022) {
    			break;
    		}
    	}

    	for (int k = 13; k < 32; k++) {
    		b[1009] = (byte)k;
    		if (sha1_32(b) == -38858149) {
    			break;
    		}
    	}

    	// Tries 13 values for byte 1010, -1 to 11.
    	for (int k = -1; k < 12; k++) {
    		b[1010] = (byte)k;
    		if (sha1_32(b) == -1602275473) {
    			break;
    		}
    	}

    	for (int k = 35; k < 44; k++) {
    		b[1011] = (byte)k;
    		if (sha1_32(b) == 708256424) {
    			break;
    		}
    	}

    	for (int k = 106; k < 112; k++) {
    		b[1012] = (byte)k;
    		if (sha1_32(b) == -684605440) {
    			break;
    		}
    	}

    	for (int k = -76; k < -70; k++) {
    		b[1013] = (byte)k;
    		if (sha1_32(b) == -113201836) {
    			break;
    		}
    	}

    	for (int k = -97; k < -81; k++) {
    		b[1014] = (byte)k;
    		if (sha1_32(b) == 2126744868) {
    			break;
    		}
    	}

    	for (int k = 107; k < 123; k++) {
    		b[1015] = (byte)k;
    		if (sha1_32(b) == -561525724) {
    			break;
    		}
    	}

    	for (int k = -24; k < -9; k++) {
    		b[1016] = (byte)k;
    		if (sha1_32(b) == -1687616254) {
    			break;
    		}
    	}

    	for (int k = 46; k < 64; k++) {
    		b[1017] = (byte)k;
    		if (sha1_32(b) == -136744114) {
    			break;
    		}
    	}

    	for (int k = 1; k < 16; k++) {
    		b[1018] = (byte)k;
    		if (sha1_32(b) == -266271809) {
    			break;
    		}
    	}

    	for (int k = -25; k < -18; k++) {
    		b[1019] = (byte)k;
    		if (sha1_32(b) == 998760202) {
    			break;
    		}
    	}

    	for (int k = 79; k < 94; k++) {
    		b[1020] = (byte)k;
    		if (sha1_32(b) == 691831819) {
    			break;
    		}
    	}

    	for (int k = 66; k < 80; k++) {
    		b[1021] = (byte)k;
    		if (sha1_32(b) == 1350663082) {
    			break;
    		}
    	}

    	for (int k = 20; k < 36; k++) {
    		b[1022] = (byte)k;
    		if (sha1_32(b) == 214681189) {
    			break;
    		}
    	}

    	for (int k = 56; k < 62; k++) {
    		b[1023] = (byte)k;
    		if (sha1_32(b) == -430558568) {
    			break;
    		}
    	}

    	for (int k = 117; k < 128; k++) {
    		b[1024] = (byte)k;
    		if (sha1_32(b) == 1707004801) {
    			break;
    		}
    	}

    	for (int k = -21; k < -11; k++) {
    		b[1025] = (byte)k;
    		if (sha1_32(b) == -573986295) {
    			break;
    		}
    	}

    	for (int k = 86; k < 100; k++) {
    		b[1026] = (byte)k;
    		if (sha1_32(b) == -1074045411) {
    			break;
    		}
    	}

    	for (int k = 40; k < 64; k++) {
    		b[1027] = (byte)k;
    		if (sha1_32(b) == 485243798) {
    			break;
    		}
    	}

    	// Tries fourteen values for byte 1028, -6 to 7.
    	for (int k = -6; k < 8; k++) {
    		b[1028] = (byte)k;
    		if (sha1_32(b) == -171389780) {
    			break;
    		}
    	}

    	for (int k = 78; k < 88; k++) {
    		b[1029] = (byte)k;
    		if (sha1_32(b) == 71036753) {
    			break;
    		}
    	}

    	for (int k = -21; k < -1; k++) {
    		b[1030] = (byte)k;
    		if (sha1_32(b) == -1244081616) {
    			break;
    		}
    	}

    	for (int k = 65; k < 76; k++) {
    		b[1031] = (byte)k;
    		if (sha1_32(b) == 1496532400) {
    			break;
    		}
    	}

    	for (int k = -103; k < -82; k++) {
    		b[1032] = (byte)k;
    		if (sha1_32(b) == 917934188) {
    			break;
    		}
    	}

    	for (int k = 53; k < 77; k++) {
    		b[1033] = (byte)k;
    		if (sha1_32(b) == 2003229193) {
    			break;
    		}
    	}

    	for (int k = 103; k < 126; k++) {
    		b[1034] = (byte)k;
    		if (sha1_32(b) == -1548338010) {
    			break;
    		}
    	}

    	for (int k = -18; k < -12; k++) {
    		b[1035] = (byte)k;
    		if (sha1_32(b) == 752500639) {
    			break;
    		}
    	}

    	for (int k = -55; k < -40; k++) {
    		b[1036] = (byte)k;
    		if (sha1_32(b) == -608207561) {
    			break;
    		}
    	}

    	for (int k = 12; k < 35; k++) {
    		b[1037] = (byte)k;
    		if (sha1_32(b) == -1185862822) {
    			break;
    		}
    	}

    	for (int k = -72; k < -46; k++) {
    		b[1038] = (byte)k;
    		if (sha1_32(b) == 898080489) {
    			break;
    		}
    	}

    	for (int k = -75; k < -51; k++) {
    		b[1039] = (byte)k;
    		if (sha1_32(b) == 464430644) {
    			break;
    		}
    	}

    	for (int k = -22; k < -14; k++) {
    		b[1040] = (byte)k;
    		if (sha1_32(b) == -597155635) {
    			break;
    		}
    	}

    	for (int k = 20; k < 36; k++) {
    		b[1041] = (byte)k;
    		if (sha1_32(b) == -686820951) {
    			break;
    		}
    	}

    	for (int k = -41; k < -23; k++) {
    		b[1042] = (byte)k;
    		if (sha1_32(b) == -1363960405) {
    			break;
    		}
    	}

    	for (int k = 9; k < 32; k++) {
    		b[1043] = (byte)k;
    		if (sha1_32(b) == 1786903977) {
    			break;
    		}
    	}

    	for (int k = -120; k < -112; k++) {
    		b[1044] = (byte)k;
    		if (sha1_32(b) == 1516926035) {
    			break;
    		}
    	}

    	for (int k = 14; k < 19; k++) {
    		b[1045] = (byte)k;
    		if (sha1_32(b) == -391061330) {
    			break;
    		}
    	}

    	for (int k = 45; k < 54; k++) {
    		b[1046] = (byte)k;
    		if (sha1_32(b) == -1705308732) {
    			break;
    		}
    	}

    	// Tries three values for byte 1047, 49 to 51.
    	for (int k = 49; k < 52; k++) {
    		b[1047] = (byte)k;
    		if (sha1_32(b) == 876786173) {
    			break;
    		}
    	}

    	for (int k = 76; k < 94; k++) {
    		b[1048] = (byte)k;
    		if (sha1_32(b) == 1306284860) {
    			break;
    		}
    	}

    	for (int k = 25; k < 42; k++) {
    		b[1049] = (byte)k;
    		if (sha1_32(b) == -1086271559) {
    			break;
    		}
    	}

    	for (int k = 83; k < 98; k++) {
    		b[1050] = (byte)k;
    		if (sha1_32(b) == 646724272) {
    			break;
    		}
    	}

    	for (int k = 73; k < 84; k++) {
    		b[1051] = (byte)k;
    		if (sha1_32(b) == 150060831) {
    			break;
    		}
    	}

    	for (int k = 54; k < 71; k++) {
    		b[1052] = (byte)k;
    		if (sha1_32(b) == -780542886) {
    			break;
    		}
    	}

    	for (int k = 36; k < 49; k++) {
    		b[1053] = (byte)k;
    		if (sha1_32(b) == -176086173) {
    			break;
    		}
    	}

    	for (int k = -25; k < -9; k++) {
    		b[1054] = (byte)k;
    		if (sha1_32(b) == -601672983) {
    			break;
    		}
    	}

    	for (int k = -118; k < -101; k++) {
    		b[1055] = (byte)k;
    		if (sha1_32(b) == -1482763108) {
    			break;
    		}
    	}

    	for (int k = 9; k < 20; k++) {
    		b[1056] = (byte)k;
    		if (sha1_32(b) == 1662581881) {
    			break;
    		}
    	}

    	// Tries 29 values for byte 1057, -93 to -65.
    	for (int k = -93; k < -64; k++) {
    		b[1057] = (byte)k;
    		if (sha1_32(b) == -506912569) {
    			break;
    		}
    	}

    	for (int k = -75; k < -69; k++) {
    		b[1058] = (byte)k;
    		if (sha1_32(b) == -1792281005) {
    			break;
    		}
    	}

    	for (int k = 5; k < 19; k++) {
    		b[1059] = (byte)k;
    		if (sha1_32(b) == -1461862889) {
    			break;
    		}
    	}

    	for (int k = 49; k < 59; k++) {
    		b[1060] = (byte)k;
    		if (sha1_32(b) == 643682410) {
    			break;
    		}
    	}

    	for (int k = -46; k < -21; k++) {
    		b[1061] = (byte)k;
    		if (sha1_32(b) == -198824351) {
    			break;
    		}
    	}

    	for (int k = 6; k < 19; k++) {
    		b[1062] = (byte)k;
    		if (sha1_32(b) == 1187047555) {
    			break;
    		}
    	}

    	for (int k = -90; k < -74; k++) {
    		b[1063] = (byte)k;
    		if (sha1_32(b) == 298843187) {
    			break;
    		}
    	}

    	for (int k = -63; k < -41; k++) {
    		b[1064] = (byte)k;
    		if (sha1_32(b) == 301973783) {
    			break;
    		}
    	}

    	for (int k = -71; k < -50; k++) {
    		b[1065] = (byte)k;
    		if (sha1_32(b) == 2049376114) {
    			break;
    		}
    	}

    	for (int k = -41; k < -31; k++) {
    		b[1066] = (byte)k;
    		if (sha1_32(b) == -1861702510) {
    			break;
    		}
    	}

    	for (int k = -118; k < -104; k++) {
    		b[1067] = (byte)k;
    		if (sha1_32(b) == 1136840286) {
    			break;
    		}
    	}

    	for (int k = 5; k < 17; k++) {
    		b[1068] = (byte)k;
    		if (sha1_32(b) == 2126173640) {
    			break;
    		}
    	}

    	for (int k = 78; k < 104; k++) {
    		b[1069] = (byte)k;
    		if (sha1_32(b) == 530175710) {
    			break;
    		}
    	}

    	for (int k = 114; k < 120; k++) {
    		b[1070] = (byte)k;
    		if (sha1_32(b) == 787188228) {
    			break;
    		}
    	}

    	for (int k = -100; k < -82; k++) {
    		b[1071] = (byte)k;
    		if (sha1_32(b) == 2020412759) {
    			break;
    		}
    	}

    	for (int k = 94; k < 115; k++) {
    		b[1072] = (byte)k;
    		if (sha1_32(b) == 1264896333) {
    			break;
    		}
    	}

    	for (int k = -57; k < -36; k++) {
    		b[1073] = (byte)k;
    		if (sha1_32(b) == 726549419) {
    			break;
    		}
    	}

    	for (int k = -49; k < -34; k++) {
    		b[1074] = (byte)k;
    		if (sha1_32(b) == -264352679) {
    			break;
    		}
    	}

    	for (int k = -96; k < -80; k++) {
    		b[1075] = (byte)k;
    		if (sha1_32(b) == -1418078360) {
    			break;
    		}
    	}

    	for (int k = 114; k < 128; k++) {
    		b[1076] = (byte)k;
    		if (sha1_32(b) == -1324438093) {
    			break;
    		}
    	}

    	for (int k = -17; k < -6; k++) {
    		b[1077] = (byte)k;
    		if (sha1_32(b) == 1049092088) {
    			break;
    		}
    	}

    	for (int k = 2; k < 29; k++) {
    		b[1078] = (byte)k;
    		if (sha1_32(b) == -2116675514) {
    			break;
    		}
    	}

    	for (int k = -16; k < -8; k++) {
    		b[1079] = (byte)k;
    		if (sha1_32(b) == -1239922000) {
    			break;
    		}
    	}

    	for (int k = -59; k < -39; k++) {
    		b[1080] = (byte)k;
    		if (sha1_32(b) == -486792918) {
    			break;
    		}
    	}

    	for (int k = -45; k < -29; k++) {
    		b[1081] = (byte)k;
    		if (sha1_32(b) == 1156977501) {
    			break;
    		}
    	}

    	for (int k = -60; k < -44; k++) {
    		b[1082] = (byte)k;
    		if (sha1_32(b) == -1238035121) {
    			break;
    		}
    	}

    	// Tries 29 values for byte 1083, -74 to -46.
    	for (int k = -74; k < -45; k++) {
    		b[1083] = (byte)k;
    		if (sha1_32(b) == -990677610) {
    			break;
    		}
    	}

    	for (int k = -24; k < 4; k++) {
    		b[1084] = (byte)k;
    		if (sha1_32(b) == -1537665844) {
    			break;
    		}
    	}

    	for (int k = 12; k < 39; k++) {
    		b[1085] = (byte)k;
    		if (sha1_32(b) == 451781916) {
    			break;
    		}
    	}

    	for (int k = 117; k < 128; k++) {
    		b[1086] = (byte)k;
    		if (sha1_32(b) == 936106143) {
    			break;
    		}
    	}

    	for (int k = 1; k < 20; k++) {
    		b[1087] = (byte)k;
    		if (sha1_32(b) == 1836390155) {
    			break;
    		}
    	}

    	for (int k = -105; k < -88; k++) {
    		b[1088] = (byte)k;
    		if (sha1_32(b) == 790064517) {
    			break;
    		}
    	}

    	for (int k = 64; k < 81; k++) {
    		b[1089] = (byte)k;
    		if (sha1_32(b) == -1712432739) {
    			break;
    		}
    	}

    	for (int k = 34; k < 46; k++) {
    		b[1090] = (byte)k;
    		if (sha1_32(b) == 549729596) {
    			break;
    		}
    	}

    	// Byte 1091 has just two candidates, 11 and 12.
    	for (int k = 11; k < 13; k++) {
    		b[1091] = (byte)k;
    		if (sha1_32(b) == -1504519099) {
    			break;
    		}
    	}

    	// Tries 13 values for byte 1092, 0 to 12.
    	for (int k = 0; k < 13; k++) {
    		b[1092] = (byte)k;
    		if (sha1_32(b) == -358567092) {
    			break;
    		}
    	}

    	for (int k = -120; k < -108; k++) {
    		b[1093] = (byte)k;
    		if (sha1_32(b) == -391257770) {
    			break;
    		}
    	}

    	for (int k = -125; k < -108; k++) {
    		b[1094] = (byte)k;
    		if (sha1_32(b) == -1347913504) {
    			break;
    		}
    	}

    	for (int k = -119; k < -98; k++) {
    		b[1095] = (byte)k;
    		if (sha1_32(b) == 594862006) {
    			break;
    		}
    	}

    	for (int k = -93; k < -70; k++) {
    		b[1096] = (byte)k;
    		if (sha1_32(b) == -1308695042) {
    			break;
    		}
    	}

    	for (int k = 112; k < 122; k++) {
    		b[1097] = (byte)k;
    		if (sha1_32(b) == -289989860) {
    			break;
    		}
    	}

    	for (int k = -94; k < -80; k++) {
    		b[1098] = (byte)k;
    		if (sha1_32(b) == 876998387) {
    			break;
    		}
    	}

    	for (int k = -28; k < -12; k++) {
    		b[1099] = (byte)k;
    		if (sha1_32(b) == -1094881373) {
    			break;
    		}
    	}

    	// Tries 29 values for byte 1100, -58 to -30.
    	for (int k = -58; k < -29; k++) {
    		b[1100] = (byte)k;
    		if (sha1_32(b) == -1631385893) {
    			break;
    		}
    	}

    	for (int k = -11; k < -3; k++) {
    		b[1101] = (byte)k;
    		if (sha1_32(b) == 63392437) {
    			break;
    		}
    	}

    	for (int k = -27; k < -9; k++) {
    		b[1102] = (byte)k;
    		if (sha1_32(b) == -77837990) {
    			break;
    		}
    	}

    	for (int k = -126; k < -111; k++) {
    		b[1103] = (byte)k;
    		if (sha1_32(b) == 1506580790) {
    			break;
    		}
    	}

    	for (int k = 88; k < 109; k++) {
    		b[1104] = (byte)k;
    		if (sha1_32(b) == 1112859291) {
    			break;
    		}
    	}

    	for (int k = -79; k < -51; k++) {
    		b[1105] = (byte)k;
    		if (sha1_32(b) == -592288813) {
    			break;
    		}
    	}

    	for (int k = -108; k < -94; k++) {
    		b[1106] = (byte)k;
    		if (sha1_32(b) == 61547072) {
    			break;
    		}
    	}

    	for (int k = 26; k < 49; k++) {
    		b[1107] = (byte)k;
    		if (sha1_32(b) == 1507195608) {
    			break;
    		}
    	}

    	for (int k = 41; k < 58; k++) {
    		b[1108] = (byte)k;
    		if (sha1_32(b) == 1235923161) {
    			break;
    		}
    	}

    	for (int k = 60; k < 72; k++) {
    		b[1109] = (byte)k;
    		if (sha1_32(b) == 1780996999) {
    			break;
    		}
    	}

    	for (int k = 19; k < 35; k++) {
    		b[1110] = (byte)k;
    		if (sha1_32(b) == -2096623146) {
    			break;
    		}
    	}

    	// Tries 28 values for byte 1111, 41 to 68.
    	for (int k = 41; k < 69; k++) {
    		b[1111] = (byte)k;
    		if (sha1_32(b) == -989123089) {
    			break;
    		}
    	}

    	for (int k = -122; k < -109; k++) {
    		b[1112] = (byte)k;
    		if (sha1_32(b) == -1718296135) {
    			break;
    		}
    	}

    	for (int k = -128; k < -115; k++) {
    		b[1113] = (byte)k;
    		if (sha1_32(b) == 1537482139) {
    			break;
    		}
    	}

    	for (int k = -79; k < -70; k++) {
    		b[1114] = (byte)k;
    		if (sha1_32(b) == 952503044) {
    			break;
    		}
    	}

    	for (int k = -6; k < 11; k++) {
    		b[1115] = (byte)k;
    		if (sha1_32(b) == 640622331) {
    			break;
    		}
    	}

    	for (int k = -121; k < -101; k++) {
    		b[1116] = (byte)k;
    		if (sha1_32(b) == -758878812) {
    			break;
    		}
    	}

    	for (int k = 100; k < 121; k++) {
    		b[1117] = (byte)k;
    		if (sha1_32(b) == 2035305464) {
    			break;
    		}
    	}

    	for (int k = 112; k < 128; k++) {
    		b[1118] = (byte)k;
    		if (sha1_32(b) == -1757915945) {
    			break;
    		}
    	}

    	for (int k = -14; k < 8; k++) {
    		b[1119] = (byte)k;
    		if (sha1_32(b) == -1936298503) {
    			break;
    		}
    	}

    	for (int k = 40; k < 52; k++) {
    		b[1120] = (byte)k;
    		if (sha1_32(b) == 40406647) {
    			break;
    		}
    	}

    	for (int k = 75; k < 91; k++) {
    		b[1121] = (byte)k;
    		if (sha1_32(b) == -1557048331) {
    			break;
    		}
    	}

    	for (int k = -105; k < -82; k++) {
    		b[1122] = (byte)k;
    		if (sha1_32(b) == -1725024079) {
    			break;
    		}
    	}

    	// Tries three values for byte 1123, -128 to -126.
    	for (int k = -128; k < -125; k++) {
    		b[1123] = (byte)k;
    		if (sha1_32(b) == -846023796) {
    			break;
    		}
    	}

    	for (int k = -40; k < -22; k++) {
    		b[1124] = (byte)k;
    		if (sha1_32(b) == 1047930178) {
    			break;
    		}
    	}

    	for (int k = -42; k < -32; k++) {
    		b[1125] = (byte)k;
    		if (sha1_32(b) == 332380905) {
    			break;
    		}
    	}

    	for (int k = -62; k < -57; k++) {
    		b[1126] = (byte)k;
    		if (sha1_32(b) == 1922841161) {
    			break;
    		}
    	}

    	for (int k = 82; k < 94; k++) {
    		b[1127] = (byte)k;
    		if (sha1_32(b) == -912709983) {
    			break;
    		}
    	}

    	for (int k = -32; k < -11; k++) {
    		b[1128] = (byte)k;
    		if (sha1_32(b) == -495501528) {
    			break;
    		}
    	}

    	for (int k = 68; k < 73; k++) {
    		b[1129] = (byte)k;
    		if (sha1_32(b) == -232938521) {
    			break;
    		}
    	}

    	for (int k = -20; k < -7; k++) {
    		b[1130] = (byte)k;
    		if (sha1_32(b) == -2050719363) {
    			break;
    		}
    	}

    	// Tries three values for byte 1131, 78 to 80.
    	for (int k = 78; k < 81; k++) {
    		b[1131] = (byte)k;
    		if (sha1_32(b) == -1760389706) {
    			break;
    		}
    	}

    	for (int k = -83; k < -67; k++) {
    		b[1132] = (byte)k;
    		if (sha1_32(b) == 425492959) {
    			break;
    		}
    	}

    	for (int k = 99; k < 108; k++) {
    		b[1133] = (byte)k;
    		if (sha1_32(b) == -1542137655) {
    			break;
    		}
    	}

    	for (int k = 16; k < 29; k++) {
    		b[1134] = (byte)k;
    		if (sha1_32(b) == 1637368607) {
    			break;
    		}
    	}

    	for (int k = -127; k < -109; k++) {
    		b[1135] = (byte)k;
    		if (sha1_32(b) == -206647128) {
    			break;
    		}
    	}

    	for (int k = -3; k < 10; k++) {
    		b[1136] = (byte)k;
    		if (sha1_32(b) == 586970407) {
    			break;
    		}
    	}

    	for (int k = -48; k < -35; k++) {
    		b[1137] = (byte)k;
    		if (sha1_32(b) == 667444605) {
    			break;
    		}
    	}

    	for (int k = -114; k < -103; k++) {
    		b[1138] = (byte)k;
    		if (sha1_32(b) == 452677796) {
    			break;
    		}
    	}

    	for (int k = 108; k < 114; k++) {
    		b[1139] = (byte)k;
    		if (sha1_32(b) == 1759527291) {
    			break;
    		}
    	}

    	// Tries 28 values for byte 1140, 2 to 29.
    	for (int k = 2; k < 30; k++) {
    		b[1140] = (byte)k;
    		if (sha1_32(b) == -805970064) {
    			break;
    		}
    	}

    	for (int k = -57; k < -51; k++) {
    		b[1141] = (byte)k;
    		if (sha1_32(b) == 1051351477) {
    			break;
    		}
    	}

    	for (int k = 62; k < 69; k++) {
    		b[1142] = (byte)k;
    		if (sha1_32(b) == -354664312) {
    			break;
    		}
    	}

    	for (int k = 56; k < 80; k++) {
    		b[1143] = (byte)k;
    		if (sha1_32(b) == 1749193349) {
    			break;
    		}
    	}

    	for (int k = 68; k < 82; k++) {
    		b[1144] = (byte)k;
    		if (sha1_32(b) == 1293614395) {
    			break;
    		}
    	}

    	for (int k = -114; k < -103; k++) {
    		b[1145] = (byte)k;
    		if (sha1_32(b) == 1183423872) {
    			break;
    		}
    	}

    	for (int k = 96; k < 116; k++) {
    		b[1146] = (byte)k;
    		if (sha1_32(b) == -799041168) {
    			break;
    		}
    	}

    	for (int k = -58; k < -36; k++) {
    		b[1147] = (byte)k;
    		if (sha1_32(b) == -346616480) {
    			break;
    		}
    	}

    	for (int k = 62; k < 71; k++) {
    		b[1148] = (byte)k;
    		if (sha1_32(b) == -2047317052) {
    			break;
    		}
    	}

    	for (int k = 12; k < 24; k++) {
    		b[1149] = (byte)k;
    		if (sha1_32(b) == 2077208962) {
    			break;
    		}
    	}

    	for (int k = 49; k < 60; k++) {
    		b[1150] = (byte)k;
    		if (sha1_32(b) == -1791861912) {
    			break;
    		}
    	}

    	for (int k = 114; k < 120; k++) {
    		b[1151] = (byte)k;
    		if (sha1_32(b) == 2102400555) {
    			break;
    		}
    	}

    	for (int k = -45; k < -40; k++) {
    		b[1152] = (byte)k;
    		if (sha1_32(b) == -2084499322) {
    			break;
    		}
    	}

    	// Tries 28 values for byte 1153, -3 to 24.
    	for (int k = -3; k < 25; k++) {
    		b[1153] = (byte)k;
    		if (sha1_32(b) == -1924718715) {
    			break;
    		}
    	}

    	for (int k = -64; k < -55; k++) {
    		b[1154] = (byte)k;
    		if (sha1_32(b) == 1896139875) {
    			break;
    		}
    	}

    	for (int k = 31; k < 48; k++) {
    		b[1155] = (byte)k;
    		if (sha1_32(b) == -2061617356) {
    			break;
    		}
    	}

    	for (int k = -128; k < -117; k++) {
    		b[1156] = (byte)k;
    		if (sha1_32(b) == -1799149747) {
    			break;
    		}
    	}

    	for (int k = -107; k < -85; k++) {
    		b[1157] = (byte)k;
    		if (sha1_32(b) == 1844393188) {
    			break;
    		}
    	}

    	for (int k = -122; k < -108; k++) {
    		b[1158] = (byte)k;
    		if (sha1_32(b) == -1614321437) {
    			break;
    		}
    	}

    	for (int k = -105; k < -87; k++) {
    		b[1159] = (byte)k;
    		if (sha1_32(b) == -599196557) {
    			break;
    		}
    	}

    	for (int k = -14; k < -8; k++) {
    		b[1160] = (byte)k;
    		if (sha1_32(b) == 430564697) {
    			break;
    		}
    	}

    	for (int k = -37; k < -14; k++) {
    		b[1161] = (byte)k;
    		if (sha1_32(b) == -1457407863) {
    			break;
    		}
    	}

    	for (int k = -67; k < -39; k++) {
    		b[1162] = (byte)k;
    		if (sha1_32(b) == -526345137) {
    			break;
    		}
    	}

    	for (int k = -43; k < -22; k++) {
    		b[1163] = (byte)k;
    		if (sha1_32(b) == 1443766565) {
    			break;
    		}
    	}

    	for (int k = -125; k < -112; k++) {
    		b[1164] = (byte)k;
    		if (sha1_32(b) == 2108569067) {
    			break;
    		}
    	}

    	// Byte 1165 tries only -128 and -127, the two lowest byte values.
    	for (int k = -128; k < -126; k++) {
    		b[1165] = (byte)k;
    		if (sha1_32(b) == -1334523833) {
    			break;
    		}
    	}

    	for (int k = 54; k < 73; k++) {
    		b[1166] = (byte)k;
    		if (sha1_32(b) == 2090869181) {
    			break;
    		}
    	}

    	for (int k = -36; k < -11; k++) {
    		b[1167] = (byte)k;
    		if (sha1_32(b) == -130199792) {
    			break;
    		}
    	}

    	// Tries 28 values for byte 1168, 91 to 118.
    	for (int k = 91; k < 119; k++) {
    		b[1168] = (byte)k;
    		if (sha1_32(b) == 1963573854) {
    			break;
    		}
    	}

    	for (int k = -76; k < -57; k++) {
    		b[1169] = (byte)k;
    		if (sha1_32(b) == -809137969) {
    			break;
    		}
    	}

    	for (int k = -20; k < -1; k++) {
    		b[1170] = (byte)k;
    		if (sha1_32(b) == 759853474) {
    			break;
    		}
    	}

    	for (int k = -75; k < -55; k++) {
    		b[1171] = (byte)k;
    		if (sha1_32(b) == -1411766825) {
    			break;
    		}
    	}

    	for (int k = -82; k < -63; k++) {
    		b[1172] = (byte)k;
    		if (sha1_32(b) == -129738474) {
    			break;
    		}
    	}

    	for (int k = -116; k < -102; k++) {
    		b[1173] = (byte)k;
    		if (sha1_32(b) == 203994200) {
    			break;
    		}
    	}

    	for (int k = 32; k < 48; k++) {
    		b[1174] = (byte)k;
    		if (sha1_32(b) == -1576052816) {
    			break;
    		}
    	}

    	// Tries 29 values for byte 1175, -70 to -42.
    	for (int k = -70; k < -41; k++) {
    		b[1175] = (byte)k;
    		if (sha1_32(b) == 1117962222) {
    			break;
    		}
    	}

    	// Tries 28 values for byte 1176, -112 to -85.
    	for (int k = -112; k < -84; k++) {
    		b[1176] = (byte)k;
    		if (sha1_32(b) == 907439285) {
    			break;
    		}
    	}

    	for (int k = -72; k < -52; k++) {
    		b[1177] = (byte)k;
    		if (sha1_32(b) == -165351885) {
    			break;
    		}
    	}

    	for (int k = -44; k < -29; k++) {
    		b[1178] = (byte)k;
    		if (sha1_32(b) == 878275413) {
    			break;
    		}
    	}

    	for (int k = -59; k < -32; k++) {
    		b[1179] = (byte)k;
    		if (sha1_32(b) == -2096414955) {
    			break;
    		}
    	}

    	for (int k = -127; k < -114; k++) {
    		b[1180] = (byte)k;
    		if (sha1_32(b) == -1104066774) {
    			break;
    		}
    	}

    	// Tries three values for byte 1181, 62 to 64.
    	for (int k = 62; k < 65; k++) {
    		b[1181] = (byte)k;
    		if (sha1_32(b) == -922919338) {
    			break;
    		}
    	}

    	for (int k = 36; k < 57; k++) {
    		b[1182] = (byte)k;
    		if (sha1_32(b) == -1663734328) {
    			break;
    		}
    	}

    	for (int k = -74; k < -63; k++) {
    		b[1183] = (byte)k;
    		if (sha1_32(b) == -1447726047) {
    			break;
    		}
    	}

    	for (int k = 71; k < 84; k++) {
    		b[1184] = (byte)k;
    		if (sha1_32(b) == 1880745191) {
    			break;
    		}
    	}

    	for (int k = -115; k < -95; k++) {
    		b[1185] = (byte)k;
    		if (sha1_32(b) == -210213839) {
    			break;
    		}
    	}

    	for (int k = -80; k < -66; k++) {
    		b[1186] = (byte)k;
    		if (sha1_32(b) == 1282547865) {
    			break;
    		}
    	}

    	for (int k = -103; k < -93; k++) {
    		b[1187] = (byte)k;
    		if (sha1_32(b) == 1113598424) {
    			break;
    		}
    	}

    	for (int k = -93; k < -84; k++) {
    		b[1188] = (byte)k;
    		if (sha1_32(b) == -68855671) {
    			break;
    		}
    	}

    	for (int k = 44; k < 66; k++) {
    		b[1189] = (byte)k;
    		if (sha1_32(b) == -1911551718) {
    			break;
    		}
    	}

    	for (int k = -76; k < -58; k++) {
    		b[1190] = (byte)k;
    		if (sha1_32(b) == -2003717659) {
    			break;
    		}
    	}

    	for (int k = 60; k < 73; k++) {
    		b[1191] = (byte)k;
    		if (sha1_32(b) == 869983158) {
    			break;
    		}
    	}

    	for (int k = -3; k < 20; k++) {
    		b[1192] = (byte)k;
    		if (sha1_32(b) == 851429655) {
    			break;
    		}
    	}

    	for (int k = 57; k < 66; k++) {
    		b[1193] = (byte)k;
    		if (sha1_32(b) == 2074805087) {
    			break;
    		}
    	}

    	// Tries six values for byte 1194, 1 to 6.
    	for (int k = 1; k < 7; k++) {
    		b[1194] = (byte)k;
    		if (sha1_32(b) == -1864412987) {
    			break;
    		}
    	}

    	for (int k = 96; k < 105; k++) {
    		b[1195] = (byte)k;
    		if (sha1_32(b) == 486032276) {
    			break;
    		}
    	}

    	for (int k = 16; k < 22; k++) {
    		b[1196] = (byte)k;
    		if (sha1_32(b) == -921822873) {
    			break;
    		}
    	}

    	for (int k = 2; k < 17; k++) {
    		b[1197] = (byte)k;
    		if (sha1_32(b) == 1615884270) {
    			break;
    		}
    	}

    	// Tries eleven values for byte 1198, 0 to 10.
    	for (int k = 0; k < 11; k++) {
    		b[1198] = (byte)k;
    		if (sha1_32(b) == 2080825189) {
    			break;
    		}
    	}

    	for (int k = -106; k < -86; k++) {
    		b[1199] = (byte)k;
    		if (sha1_32(b) == 1101561117) {
    			break;
    		}
    	}

    	for (int k = 32; k < 38; k++) {
    		b[1200] = (byte)k;
    		if (sha1_32(b) == -2065622474) {
    			break;
    		}
    	}

    	for (int k = -34; k < -25; k++) {
    		b[1201] = (byte)k;
    		if (sha1_32(b) == -1382073406) {
    			break;
    		}
    	}

    	for (int k = 37; k < 59; k++) {
    		b[1202] = (byte)k;
    		if (sha1_32(b) == 1173966282) {
    			break;
    		}
    	}

    	for (int k = -45; k < -25; k++) {
    		b[1203] = (byte)k;
    		if (sha1_32(b) == 1518049056) {
    			break;
    		}
    	}

    	for (int k = -31; k < -21; k++) {
    		b[1204] = (byte)k;
    		if (sha1_32(b) == -1195740869) {
    			break;
    		}
    	}

    	for (int k = -128; k < -113; k++) {
    		b[1205] = (byte)k;
    		if (sha1_32(b) == -328658212) {
    			break;
    		}
    	}

    	for (int k = 72; k < 82; k++) {
    		b[1206] = (byte)k;
    		if (sha1_32(b) == 189149381) {
    			break;
    		}
    	}

    	// Tries 21 values for byte 1207, 107 to 127.
    	for (int k = 107; k < 128; k++) {
    		b[1207] = (byte)k;
    		if (sha1_32(b) == 1121897783) {
    			break;
    		}
    	}

    	for (int k = -56; k < -38; k++) {
    		b[1208] = (byte)k;
    		if (sha1_32(b) == 1270352857) {
    			break;
    		}
    	}

    	for (int k = -128; k < -118; k++) {
    		b[1209] = (byte)k;
    		if (sha1_32(b) == -1697672951) {
    			break;
    		}
    	}

    	for (int k = -62; k < -46; k++) {
    		b[1210] = (byte)k;
    		if (sha1_32(b) == 1639541711) {
    			break;
    		}
    	}

    	for (int k = -79; k < -70; k++) {
    		b[1211] = (byte)k;
    		if (sha1_32(b) == 1293285867) {
    			break;
    		}
    	}

    	for (int k = 72; k < 85; k++) {
    		b[1212] = (byte)k;
    		if (sha1_32(b) == -859173018) {
    			break;
    		}
    	}

    	// Tries five values for byte 1213, 123 to 127.
    	for (int k = 123; k < 128; k++) {
    		b[1213] = (byte)k;
    		if (sha1_32(b) == 1541391702) {
    			break;
    		}
    	}

    	for (int k = 57; k < 64; k++) {
    		b[1214] = (byte)k;
    		if (sha1_32(b) == 269473804) {
    			break;
    		}
    	}

    	for (int k = -126; k < -108; k++) {
    		b[1215] = (byte)k;
    		if (sha1_32(b) == -1134189762) {
    			break;
    		}
    	}

    	// Tries nine values for byte 1216, -9 to -1. 0 is never tried.
    	for (int k = -9; k < 0; k++) {
    		b[1216] = (byte)k;
    		if (sha1_32(b) == 170289879) {
    			break;
    		}
    	}

    	// Tries 30 values for byte 1217, -105 to -76.
    	for (int k = -105; k < -75; k++) {
    		b[1217] = (byte)k;
    		if (sha1_32(b) == -1108569523) {
    			break;
    		}
    	}

    	for (int k = -7; k < -3; k++) {
    		b[1218] = (byte)k;
    		if (sha1_32(b) == 1236389742) {
    			break;
    		}
    	}

    	// Tries 30 values for byte 1219, -5 to 24.
    	for (int k = -5; k < 25; k++) {
    		b[1219] = (byte)k;
    		if (sha1_32(b) == -1047226035) {
    			break;
    		}
    	}

    	for (int k = -117; k < -108; k++) {
    		b[1220] = (byte)k;
    		if (sha1_32(b) == 688242581) {
    			break;
    		}
    	}

    	// Tries 30 values for byte 1221, 63 to 92.
    	for (int k = 63; k < 93; k++) {
    		b[1221] = (byte)k;
    		if (sha1_32(b) == -1838036056) {
    			break;
    		}
    	}

    	for (int k = -23; k < -19; k++) {
    		b[1222] = (byte)k;
    		if (sha1_32(b) == 2005537066) {
    			break;
    		}
    	}

    	for (int k = -4; k < 15; k++) {
    		b[1223] = (byte)k;
    		if (sha1_32(b) == -1508188338) {
    			break;
    		}
    	}

    	for (int k = 52; k < 66; k++) {
    		b[1224] = (byte)k;
    		if (sha1_32(b) == -1394394022) {
    			break;
    		}
    	}

    	for (int k = 52; k < 62; k++) {
    		b[1225] = (byte)k;
    		if (sha1_32(b) == 349540306) {
    			break;
    		}
    	}

    	// Tries 24 values for byte 1226, -128 to -105.
    	for (int k = -128; k < -104; k++) {
    		b[1226] = (byte)k;
    		if (sha1_32(b) == 1763360272) {
    			break;
    		}
    	}

    	for (int k = -94; k < -82; k++) {
    		b[1227] = (byte)k;
    		if (sha1_32(b) == -1162555490) {
    			break;
    		}
    	}

    	for (int k = -70; k < -45; k++) {
    		b[1228] = (byte)k;
    		if (sha1_32(b) == -1724140713) {
    			break;
    		}
    	}

    	for (int k = 85; k < 94; k++) {
    		b[1229] = (byte)k;
    		if (sha1_32(b) == 258392979) {
    			break;
    		}
    	}

    	// Tries three values for byte 1230, 72 to 74.
    	for (int k = 72; k < 75; k++) {
    		b[1230] = (byte)k;
    		if (sha1_32(b) == -363537735) {
    			break;
    		}
    	}

    	for (int k = 114; k < 128; k++) {
    		b[1231] = (byte)k;
    		if (sha1_32(b) == -120773546) {
    			break;
    		}
    	}

    	for (int k = -128; k < -118; k++) {
    		b[1232] = (byte)k;
    		if (sha1_32(b) == -159045936) {
    			break;
    		}
    	}

    	for (int k = -11; k < 10; k++) {
    		b[1233] = (byte)k;
    		if (sha1_32(b) == -996576902) {
    			break;
    		}
    	}

    	for (int k = -70; k < -50; k++) {
    		b[1234] = (byte)k;
    		if (sha1_32(b) == -562008754) {
    			break;
    		}
    	}

    	for (int k = 27; k < 38; k++) {
    		b[1235] = (byte)k;
    		if (sha1_32(b) == -197861921) {
    			break;
    		}
    	}

    	for (int k = 77; k < 91; k++) {
    		b[1236] = (byte)k;
    		if (sha1_32(b) == -1290402630) {
    			break;
    		}
    	}

    	// Tries eight values for byte 1237, 109 to 116.
    	for (int k = 109; k < 117; k++) {
    		b[1237] = (byte)k;
    		if (sha1_32(b) == -1462110291) {
    			break;
    		}
    	}

    	// Byte 1238 is the last index. It tries seven values, -67 to -61. This is the only digest
    	// in the method with no zero-filled bytes still ahead of the candidate.
    	for (int k = -67; k < -60; k++) {
    		b[1238] = (byte)k;
    		if (sha1_32(b) == -326786962) {
    			break;
    		}
    	}

    	// Returns the same array that was filled in place. Nothing here checks that each search
    	// found a match, so any index without a match holds the last candidate tried.
    	return b;
    }
}
