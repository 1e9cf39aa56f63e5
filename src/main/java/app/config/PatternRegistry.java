/*
 * Holds compiled kotlin.text.Regex patterns that sort messages written as hex text, one public
 * static field per message kind, plus static getters that return some of those same fields. Most
 * patterns fix a leading byte (f4, or f1 or F3/f3 for a few), skip one byte with .., and then need
 * a fixed run of bytes. Some also end with ff$, which fixes the whole message. Every field is
 * final and built once when the class initializes, so all readers share the same Regex objects.
 * Matching is case-sensitive except for the few letters written as classes such as [e,E].
 */
package app.config;

import kotlin.text.Regex;

/**
 * Patterns matched against hex-encoded messages.
 */
public final class PatternRegistry {

    /**
     * INSTANCE holds no state of its own: every pattern and getter is static, so this object and
     * any other instance see the same Regex values.
     */
    public static final PatternRegistry INSTANCE = new PatternRegistry();

    /**
     * Unlike status0101 further down, this one has no 02 after the skipped byte: f40a0101 matches
     * here, while status0101 needs f40a020101.
     */
    public static final Regex status0101_frame = new Regex("^f4..0101");

    /**
     * The status patterns share one shape: f4, any one byte, 02, then a fixed code. They have no $
     * anchor, so under a search such as containsMatchIn, f40a02050c34 followed by any text matches
     * status050c34.
     */
    public static final Regex status050c34 = new Regex("^f4..02050c34");
    public static final Regex status050c33 = new Regex("^f4..02050c33");
    public static final Regex status050c32 = new Regex("^f4..02050c32");
    public static final Regex status050c31 = new Regex("^f4..02050c31");


    /**
     * In this group 03 follows the 02 byte. status0301 stops after 0301 and takes whatever
     * follows, while the patterns around it fix one more byte, 31 or 32.
     */
    public static final Regex status030332 = new Regex("^f4..02030332");
    public static final Regex status0301 = new Regex("^f4..020301");
    public static final Regex status030231 = new Regex("^f4..02030231");

    public static final Regex status030232 = new Regex("^f4..02030232");

    /**
     * The course screen's replies to an input: empty, too long, done. The code names them but gives
     * no frame, so these three sub-codes are chosen here.
     */
    public static final Regex inputNotNullRegex = new Regex("^f4..02031a31");
    public static final Regex inputNotCoRegex = new Regex("^f4..02031a32");
    public static final Regex waitingEndRegex = new Regex("^f4..02031a33");
    public static final Regex status0307 = new Regex("^f4..020307");


    /**
     * Same layout as the 03 group above, with 04 in place of 03 in the byte after 02.
     */
    public static final Regex status040332 = new Regex("^f4..02040332");
    public static final Regex status0401 = new Regex("^f4..020401");
    public static final Regex status040231 = new Regex("^f4..02040231");

    public static final Regex status040232 = new Regex("^f4..02040232");
    /**
     * Like status0401, this fixes only the two code bytes after 02 and leaves everything after
     * them free.
     */
    public static final Regex status0404 = new Regex("^f4..020404");


    public static final Regex status0407 = new Regex("^f4..020407");

    /**
     * In this group 02 follows the leading 02 byte. Each pattern fixes three bytes after it,
     * except status0201 and status0207, which fix two.
     */
    public static final Regex status020332 = new Regex("^f4..02020332");

    public static final Regex status0201 = new Regex("^f4..020201");

    public static final Regex status020231 = new Regex("^f4..02020231");

    public static final Regex status020232 = new Regex("^f4..02020232");

    public static final Regex status020431 = new Regex("^f4..02020431");

    public static final Regex status020432 = new Regex("^f4..02020432");


    public static final Regex status020532 = new Regex("^f4..02020532");

    public static final Regex status020531 = new Regex("^f4..02020531");

    public static final Regex status0207 = new Regex("^f4..020207");


    public static final Regex status0101 = new Regex("^f4..020101");

    /**
     * The anyDir patterns need 0 plus a character from the class [3,4] (03 or 04) after the
     * skipped byte, then skip a second byte before the code. For example, f40a031102ff matches
     * anyDir02 through f4, 0a, 03, 11, 02.
     */
    public static final Regex anyDir02 = new Regex("^f4..0[3,4]..02");
    public static final Regex anyDir0131 = new Regex("^f4..0[3,4]..0131");
    /**
     * After the first digit of the second skipped byte, the next character must fall outside
     * [^E,^e], which rules out e and E. The code byte is 0 plus a character from [1,8]. So
     * f40a03120132 matches, and f40a031e0132 does not because of the e.
     */
    public static final Regex anyDir0132 = new Regex("^f4..0[3,4].[^E,^e]0[1,8]32");

    /**
     * Starts with F3 or f3 instead of f4, with 0 plus a [3,4] character right after it and no
     * skipped byte first; f3031102 matches through f, 3, 03, 11, 02.
     */
    public static final Regex prefixF30_02_08 = new Regex("^[Ff]30[3,4]..0[2,8]");

    /**
     * Same start as prefixF30_02_08, with the e/E exclusion from anyDir0132 and a last byte of 0
     * plus a [1,8] character; F3031201 matches, F3031e01 does not.
     */
    public static final Regex prefixF30_01_08 = new Regex("^[Ff]30[3,4].[^E,^e]0[1,8]");

    public static final Regex status050d31 = new Regex("^f4..02050d31");
    public static final Regex status050d34 = new Regex("^f4..02050d34");
    public static final Regex status050d32 = new Regex("^f4..02050d32");
    /**
     * The $ anchor means only the whole 14-character message, such as f40a02050d35ff, is accepted;
     * nothing may follow ff.
     */
    public static final Regex status050d35ff = new Regex("^f4..02050d35ff$");

    /**
     * Takes any single byte before the final ff. So f40a02050d35ff fits both this and
     * status050d35ff, and f40a02050d31ff also fits status050d31 when searched. When several of
     * these are tested, the order of testing decides which one wins.
     */
    public static final Regex status050d_ff = new Regex("^f4..02050d..ff$");
    public static final Regex status050d33 = new Regex("^f4..02050d33");
    public static final Regex status050531 = new Regex("^f4..02050531");
    public static final Regex status050532 = new Regex("^f4..02050532");

    /**
     * The 13, 19, 0d, 15 and 06 pairs below repeat the anyDir layout; they differ only in the code
     * byte and in its final 31 or 32.
     */
    public static final Regex anyDir1331 = new Regex("^f4..0[3,4]..1331");
    public static final Regex anyDir1332 = new Regex("^f4..0[3,4]..1332");

    public static final Regex anyDir1931 = new Regex("^f4..0[3,4]..1931");
    public static final Regex anyDir1932 = new Regex("^f4..0[3,4]..1932");

    public static final Regex anyDir0d31 = new Regex("^f4..0[3,4]..0d31");
    public static final Regex anyDir0d32 = new Regex("^f4..0[3,4]..0d32");

    public static final Regex anyDir1531 = new Regex("^f4..0[3,4]..1531");
    public static final Regex anyDir1532 = new Regex("^f4..0[3,4]..1532");

    public static final Regex anyDir0631 = new Regex("^f4..0[3,4]..0631");
    public static final Regex anyDir0632 = new Regex("^f4..0[3,4]..0632");


    /**
     * These two begin with f1 instead of f4 and put d9 right after the skipped byte, with no 02
     * before it; f10ad901 matches f1d901.
     */
    public static final Regex f1d901 = new Regex("^f1..d901");
    public static final Regex f1d902 = new Regex("^f1..d902");


    /**
     * The class [e,E] accepts that digit in either case, so f40a02050e and f40a02050E both match.
     * Elsewhere, letters outside such classes match only in the case written.
     */
    public static final Regex status050e = new Regex("^f4..02050[e,E]");

    public static final Regex dir030e0131 = new Regex("^f4..030[e,E]0131");


    /**
     * As in status050e, only the a takes both cases, and nothing is fixed after 02051a or 02051A.
     */
    public static final Regex status0511a = new Regex("^f4..02051[a,A]");

    public static final Regex status051030 = new Regex("^f4..02051030");
    public static final Regex status051031 = new Regex("^f4..02051031");
    public static final Regex status051032 = new Regex("^f4..02051032");


    /**
     * These three are anchored with $, so the code, or 315f48 / 315f57, must be followed at once
     * by ff and nothing else; f40a02051530ff matches status0515_30ff.
     */
    public static final Regex status0515_30ff = new Regex("^f4..02051530ff$");

    public static final Regex status051531_5f48 = new Regex("^f4..020515315f48ff$");
    public static final Regex status051531_5f57 = new Regex("^f4..020515315f57ff$");

    public static final Regex status051230 = new Regex("^f4..02051230");

    public static final Regex status051231 = new Regex("^f4..02051231");


    public static final Regex status051931 = new Regex("^f4..02051931");


    public static final Regex status051930 = new Regex("^f4..02051930");


    public static final Regex status051831 = new Regex("^f4..02051831");


    public static final Regex status051832 = new Regex("^f4..02051832");


    /**
     * The dir030e patterns put 030 right after the skipped byte, then e in either case, with no
     * 02. Both f40a030e1c and f40a030E1C match dir030e1c.
     */
    public static final Regex dir030e1c = new Regex("^f4..030[e,E]1[c,C]");
    public static final Regex dir030e1b31 = new Regex("^f4..030[e,E]1[b,B]31");
    /**
     * Has the same pattern text as dir030e0131, so getDir030e0131 and getDir030e0131Copy accept
     * exactly the same messages, through two separate Regex objects.
     */
    public static final Regex dir030e0131Copy = new Regex("^f4..030[e,E]0131");

    public static final Regex dir030e0132 = new Regex("^f4..030[e,E]0132");

    public static final Regex dir030e1b32 = new Regex("^f4..030[e,E]1[b,B]32");

    /**
     * Unlike the other dir030e patterns, this one takes only a lowercase e and is anchored with $,
     * so only f4, one byte and then 030e0231ff is accepted, as in f40a030e0231ff.
     */
    public static final Regex dir030e0231 = new Regex("^f4..030e0231ff$");


    /**
     * Both need the message to end right after the code byte and ff; a longer message such as
     * f40a02051430ffff does not match.
     */
    public static final Regex status051430 = new Regex("^f4..02051430ff$");
    public static final Regex status051431 = new Regex("^f4..02051431ff$");

    /**
     * The .* between 020701 and the final ff takes a payload of any length, including none, so
     * f40a020701ff and f40a020701abcdff both match.
     */
    public static final Regex ext0701 = new Regex("^f4..020701.*ff$");

    /**
     * These six fix the skipped byte as 05 and pin the whole text, so only the exact 14-character
     * string is accepted, for example f40502070132ff.
     */
    public static final Regex status0502070132 = new Regex("^f40502070132ff$");
    public static final Regex status0502070331 = new Regex("^f40502070331ff$");
    public static final Regex status0502070332 = new Regex("^f40502070332ff$");
    public static final Regex status0502070431 = new Regex("^f40502070431ff$");
    public static final Regex status0502070432 = new Regex("^f40502070432ff$");
    public static final Regex status0502070433 = new Regex("^f40502070433ff$");

    public static final Regex ext0702 = new Regex("^f4..020702.*ff$");
    public static final Regex ext0705 = new Regex("^f4..020705.*ff$");

    /**
     * This one ends with ff$, but status020706 fixes only the prefix, so when searched, any
     * message matched here is also matched by status020706.
     */
    public static final Regex status02070632 = new Regex("^f4..02070632ff$");

    public static final Regex status020706 = new Regex("^f4..020706");

    /**
     * The single . after 03100 takes exactly one character, so the whole message is 12 characters
     * long, as in f40a031005ff.
     */
    public static final Regex ext03100 = new Regex("^f4..03100.ff$");
    public static final Regex status020517 = new Regex("^f4..020517ff$");
    public static final Regex ext031301 = new Regex("^f4..031301ff$");
    /**
     * As in the ext07 patterns, .* lets any payload sit between 03141c and the final ff.
     */
    public static final Regex ext03141c = new Regex("^f4..03141c.*ff$");
    /**
     * These two have ff but no $, so unlike ext031301 just above, a search also accepts text after
     * the ff.
     */
    public static final Regex ext03132231 = new Regex("^f4..03132231ff");
    public static final Regex ext03132232 = new Regex("^f4..03132232ff");


    /**
     * Each getter returns the same static Regex object as the field it names. Some fields have no
     * getter and are reached only through the field, for example status0101_frame,
     * prefixF30_02_08, prefixF30_01_08 and the three input patterns.
     */
    public static final Regex getStatus050c32() {
        return status050c32;
    }

    public static final Regex getExt03132231() {
        return ext03132231;
    }

    public static final Regex getStatus050c34() {
        return status050c34;
    }

    public static final Regex getExt031301() {
        return ext031301;
    }

    public static final Regex getStatus050c31() {
        return status050c31;
    }

    public static final Regex getDir030e1b32() {
        return dir030e1b32;
    }

    public static final Regex getStatus0511a() {
        return status0511a;
    }

    public static final Regex getDir030e1b31() {
        return dir030e1b31;
    }

    public static final Regex getAnyDir02() {
        return anyDir02;
    }

    public static final Regex getDir030e0132() {
        return dir030e0132;
    }

    public static final Regex getAnyDir0132() {
        return anyDir0132;
    }

    public static final Regex getDir030e0131Copy() {
        return dir030e0131Copy;
    }

    public static final Regex getAnyDir0131() {
        return anyDir0131;
    }

    public static final Regex getDir030e0131() {
        return dir030e0131;
    }

    public static final Regex getStatus051431() {
        return status051431;
    }

    public static final Regex getStatus020517() {
        return status020517;
    }

    public static final Regex getStatus051430() {
        return status051430;
    }

    public static final Regex getExt03100() {
        return ext03100;
    }

    public static final Regex getStatus0502070432() {
        return status0502070432;
    }

    public static final Regex getExt03141c() {
        return ext03141c;
    }

    public static final Regex getStatus0502070433() {
        return status0502070433;
    }

    public static final Regex getStatus0502070431() {
        return status0502070431;
    }

    public static final Regex getStatus0502070332() {
        return status0502070332;
    }

    public static final Regex getStatus0502070331() {
        return status0502070331;
    }

    public static final Regex getExt0702() {
        return ext0702;
    }

    public static final Regex getStatus0502070132() {
        return status0502070132;
    }

    public static final Regex getExt0701() {
        return ext0701;
    }

    public static final Regex getExt0705() {
        return ext0705;
    }

    public static final Regex getStatus02070632() {
        return status02070632;
    }

    public static final Regex getStatus020706() {
        return status020706;
    }

    public static final Regex getAnyDir0d32() {
        return anyDir0d32;
    }

    public static final Regex getAnyDir0d31() {
        return anyDir0d31;
    }

    public static final Regex getAnyDir1532() {
        return anyDir1532;
    }

    public static final Regex getAnyDir1531() {
        return anyDir1531;
    }

    public static final Regex getAnyDir1332() {
        return anyDir1332;
    }

    public static final Regex getAnyDir1331() {
        return anyDir1331;
    }

    public static final Regex getDir030e0231() {
        return dir030e0231;
    }

    public static final Regex getAnyDir1932() {
        return anyDir1932;
    }

    public static final Regex getStatus051032() {
        return status051032;
    }

    public static final Regex getAnyDir1931() {
        return anyDir1931;
    }

    public static final Regex getStatus051031() {
        return status051031;
    }

    public static final Regex getStatus050532() {
        return status050532;
    }

    public static final Regex getStatus051030() {
        return status051030;
    }

    public static final Regex getStatus050531() {
        return status050531;
    }

    public static final Regex getStatus030232() {
        return status030232;
    }

    public static final Regex getF1d902() {
        return f1d902;
    }

    public static final Regex getStatus030231() {
        return status030231;
    }

    public static final Regex getF1d901() {
        return f1d901;
    }

    public static final Regex getStatus0301() {
        return status0301;
    }

    public static final Regex getStatus050e() {
        return status050e;
    }

    public static final Regex getStatus030332() {
        return status030332;
    }

    public static final Regex getAnyDir0631() {
        return anyDir0631;
    }

    public static final Regex getStatus0307() {
        return status0307;
    }

    public static final Regex getAnyDir0632() {
        return anyDir0632;
    }

    /**
     * Returns status0101, which needs f4, one byte, then 020101; status0101_frame has no getter.
     */
    public static final Regex getStatus0101() {
        return status0101;
    }

    public static final Regex getStatus050d32() {
        return status050d32;
    }

    public static final Regex getStatus040232() {
        return status040232;
    }

    public static final Regex getStatus050d35ff() {
        return status050d35ff;
    }

    public static final Regex getStatus040231() {
        return status040231;
    }

    public static final Regex getStatus050d31() {
        return status050d31;
    }

    public static final Regex getStatus0404() {
        return status0404;
    }

    public static final Regex getStatus050d34() {
        return status050d34;
    }

    public static final Regex getStatus0401() {
        return status0401;
    }

    public static final Regex getStatus050d_ff() {
        return status050d_ff;
    }

    public static final Regex getStatus040332() {
        return status040332;
    }

    public static final Regex getStatus050d33() {
        return status050d33;
    }

    public static final Regex getStatus0407() {
        return status0407;
    }

    public static final Regex getDir030e1c() {
        return dir030e1c;
    }

    public static final Regex getStatus020232() {
        return status020232;
    }

    public static final Regex getStatus051832() {
        return status051832;
    }

    public static final Regex getStatus020231() {
        return status020231;
    }

    public static final Regex getStatus051831() {
        return status051831;
    }

    public static final Regex getStatus020432() {
        return status020432;
    }

    public static final Regex getStatus051931() {
        return status051931;
    }

    public static final Regex getStatus020431() {
        return status020431;
    }

    public static final Regex getStatus051930() {
        return status051930;
    }

    public static final Regex getStatus0201() {
        return status0201;
    }

    public static final Regex getStatus051531_5f57() {
        return status051531_5f57;
    }

    public static final Regex getStatus020332() {
        return status020332;
    }

    public static final Regex getStatus0515_30ff() {
        return status0515_30ff;
    }

    public static final Regex getStatus020532() {
        return status020532;
    }

    public static final Regex getStatus051531_5f48() {
        return status051531_5f48;
    }

    public static final Regex getStatus020531() {
        return status020531;
    }

    public static final Regex getStatus051230() {
        return status051230;
    }

    public static final Regex getStatus0207() {
        return status0207;
    }

    public static final Regex getStatus051231() {
        return status051231;
    }

    public static final Regex getStatus050c33() {
        return status050c33;
    }

    /**
     * ext03132232 differs from ext03132231 only in the 32 before ff, and likewise has no $ anchor.
     */
    public static final Regex getExt03132232() {
        return ext03132232;
    }
}
