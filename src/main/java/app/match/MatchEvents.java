/*
 * Holds a fixed table of 54 MatchEvent records that the rest of the program reads through one
 * static list. Each record pairs a running number with three strings, one MatchOutcome and a list
 * of MatchOutcome values. Every list of values is one of three groups: PENALTY and NO_PENALTY;
 * GOAL and NO_GOAL; or NO_FOUL, YELLOW_CARD and RED_CARD. The table is built once, when the class
 * is initialized, and every reader then shares that same list. No methods act on the entries here,
 * so any lookup, filtering or checking of them happens in calling code.
 */
package app.match;

import java.util.List;

import outcome.MatchOutcome;
import util.ListUtil;

/**
 * Declared abstract, yet it has no abstract members and holds only a static field, so it cannot be
 * instantiated directly and acts as a container for the table. A subclass would gain nothing of
 * its own, because the field is static and is shared through the class name as MatchEvents.events.
 * The single source array is passed to ListUtil.listOf in one expression, so the whole table is in
 * place before any code can read the field.
 */
public abstract class MatchEvents {


    /**
     * The array lists entries by number from 1 to 54 with no gaps, so array position n - 1 holds
     * number n. If listOf keeps array order, events.get(0) has number 1 and events.get(53) has
     * number 54. By group, 28 entries use the two-value penalty list, 18 the two-value goal list
     * and 8 the three-value card list, which adds up to 54. Each entry gets its own list built
     * from a fresh array. final only stops the field from being reassigned; whether the list
     * itself rejects changes is up to ListUtil.listOf. Append a new entry with the next number to
     * keep the number-to-position rule.
     */
    public static final List<MatchEvent> events = ListUtil.listOf(new MatchEvent[]{

            new MatchEvent(1, "qaBdLnT4aMc", "b1GP_GHyxUk", "a5rKHQBCkW4", MatchOutcome.PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(2, "GOx73LKAmb0", "aJPeEMsjTDQ", "1BBL1k5xTM8", MatchOutcome.NO_GOAL, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.GOAL, MatchOutcome.NO_GOAL})
            ),
            new MatchEvent(3, "dwyCE9syCUA", "fc8Yi8wbnfA", "E8cQOut8dgA", MatchOutcome.NO_PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(4, "gLOPjzlP2Gk", "NUEILrsZwA0", "r_te_YKisB0", MatchOutcome.RED_CARD, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.NO_FOUL, MatchOutcome.YELLOW_CARD, MatchOutcome.RED_CARD})
            ),
            new MatchEvent(5, "YbPuNgMAwqo", "9d6pCohzKRs", "N_VxgcyWMS0", MatchOutcome.PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(6, "yOY294rWAZw", "sG0WcGkoXdQ", "lsFrLfe7PI0", MatchOutcome.PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(7, "I5pxGh0TSxY", "hCqc9Ym6uvQ", "xG9brQ6y6I0", MatchOutcome.GOAL, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.GOAL, MatchOutcome.NO_GOAL})
            ),
            new MatchEvent(8, "FOO4K3ixGL0", "KUk8zuxzNu8", "W2cidYhFP84", MatchOutcome.PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(9, "gWYz7QZ_rYc", "ofZSgsXEJRQ", "o-KdXdA6aWI", MatchOutcome.NO_PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(10, "wOamgIPv44M", "2SGZ5t5ZZ8Q", "ZMz_o2-QCVQ", MatchOutcome.PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(11, "cQYijByg14s", "ulHPlpw4vWU", "7IkRhJA3QSI", MatchOutcome.NO_PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(12, "-1TAR5mwT5w", "veU1QgiJvo0", "ksicaZnSGdQ", MatchOutcome.PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.NO_FOUL, MatchOutcome.YELLOW_CARD, MatchOutcome.RED_CARD})
            ),
            new MatchEvent(13, "DIeJmvH8AGo", "HclkMnk8sPY", "i-MJt5648bw", MatchOutcome.PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),

            new MatchEvent(14, "dj_5VXlZUa4", "OqCm-5g9SqI", "cmTLuDKlAL4", MatchOutcome.NO_GOAL, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.GOAL, MatchOutcome.NO_GOAL})
            ),
            new MatchEvent(15, "5cLx7e6e7EM", "8B69Sz5pHt8", "QWC0lAJJXSc", MatchOutcome.RED_CARD, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.NO_FOUL, MatchOutcome.YELLOW_CARD, MatchOutcome.RED_CARD})
            ),
            new MatchEvent(16, "g0twWE_-VEU", "BN8kQlb8wqM", "5aPsH1Hxr6Q", MatchOutcome.PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(17, "Vu89p_4XHKc", "1jghpsEALvo", "AkkSomELl5Q", MatchOutcome.RED_CARD, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.NO_FOUL, MatchOutcome.YELLOW_CARD, MatchOutcome.RED_CARD})
            ),
            new MatchEvent(18, "jFqfkQz0zDQ", "NTd58Z7JH20", "gFkmLXyhM3k", MatchOutcome.NO_GOAL, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.GOAL, MatchOutcome.NO_GOAL})
            ),
            new MatchEvent(19, "mFXkpPRZWiw", "P-ZBalr7MFk", "bsu5vfwsObQ", MatchOutcome.GOAL, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.GOAL, MatchOutcome.NO_GOAL})
            ),
            new MatchEvent(20, "1KdZxDAMJOU", "dnrVRGR3pMw", "gBJcNDHlkKs", MatchOutcome.PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(21, "I8Mtg7NYJjU", "ZIJHXMVRY9k", "5NcX8AnIr7A", MatchOutcome.NO_GOAL, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.GOAL, MatchOutcome.NO_GOAL})
            ),
            new MatchEvent(22, "cMqz38d7Sxg", "dGFmMggek_o", "vRRAlFeBgeQ", MatchOutcome.NO_GOAL, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.GOAL, MatchOutcome.NO_GOAL})
            ),
            new MatchEvent(23, "y1DzVwBTbNQ", "b1fyyyD7t-s", "glQPZTUa8qY", MatchOutcome.NO_GOAL, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.GOAL, MatchOutcome.NO_GOAL})
            ),
            new MatchEvent(24, "MWbtrIbce2g", "XlSPqAdey_A", "2AiNUS3CWxA", MatchOutcome.PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(25, "rNclui_dB94", "TUgvyFi-uMA", "YFAIvjnIbTU", MatchOutcome.PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(26, "y6HVh1yIBRc", "SaxWKL9wtnY", "13yAkMELA6s", MatchOutcome.GOAL, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.GOAL, MatchOutcome.NO_GOAL})
            ),
            new MatchEvent(27, "gjEdrXWEKUM", "98twrkUeKCI", "3Cl0D6kOkIg", MatchOutcome.NO_GOAL, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.GOAL, MatchOutcome.NO_GOAL})
            ),
            new MatchEvent(28, "fQpvgmhj6Sk", "kVfrwO7uM90", "iek4kztCiyQ", MatchOutcome.PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(29, "POLENpiWLog", "I8JIeb1TIwA", "blnSuVVeOyw", MatchOutcome.NO_GOAL, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.GOAL, MatchOutcome.NO_GOAL})
            ),
            new MatchEvent(30, "Cb_aMv1mb5k", "rDKcw-7LXxk", "rdKNkGckCcI", MatchOutcome.NO_PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(31, "7pX8ajv-_DA", "reMmMiykslw", "tr5-SGZCckM", MatchOutcome.NO_GOAL, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.GOAL, MatchOutcome.NO_GOAL})
            ),
            new MatchEvent(32, "OE6dSoBDJA0", "c8SnWmTsXE0", "NcME6vINFdA", MatchOutcome.NO_GOAL, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.GOAL, MatchOutcome.NO_GOAL})
            ),
            new MatchEvent(33, "pjT0HcgViOE", "_7DKYwyvLg0", "UyfQE6bRjXQ", MatchOutcome.PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(34, "APULXZXD5uI", "STDYVNpBj1I", "h9b0YkppK_E", MatchOutcome.PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(35, "nxPYvLmJcic", "Qli0vOoEkN8", "VuuaW-ggtM8", MatchOutcome.NO_PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(36, "KNn3TibCi0Y", "lTw6fp2VkgM", "fAWWH1bFGIw", MatchOutcome.GOAL, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.GOAL, MatchOutcome.NO_GOAL})
            ),
            new MatchEvent(37, "0Uf9RxLZ9Ew", "dfLrxmHJQnY", "JdxXjFLYirs", MatchOutcome.GOAL, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.GOAL, MatchOutcome.NO_GOAL})
            ),
            new MatchEvent(38, "cNUtYp645Bk", "TTeD4bf_a9k", "V4Cc3b4wYXQ", MatchOutcome.PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(39, "q9LOBJUGyvs", "5gvClUYgoeU", "9WeLM30foOk", MatchOutcome.PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(40, "Jj8ipi65Og0", "BSG2Ny-n__w", "cvaXW6xwbsk", MatchOutcome.PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(41, "C4koR36yOt0", "C4koR36yOt0", "CByM26l3q9A", MatchOutcome.NO_PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(42, "AKY6QkH5rMM", "8lYA0yWpkag", "nMagCXv-j1Q", MatchOutcome.GOAL, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.GOAL, MatchOutcome.NO_GOAL})
            ),
            new MatchEvent(43, "WNVhRWae2XU", "rWIWGEKyzFY", "0cKA7I6-d0g", MatchOutcome.PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(44, "w9jFBA7y2-E", "u1Z00GD1wZo", "KsIEacreY-Q", MatchOutcome.RED_CARD, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.NO_FOUL, MatchOutcome.YELLOW_CARD, MatchOutcome.RED_CARD})
            ),
            new MatchEvent(45, "4u94yvvHMEc", "V2vevLVwPa8", "x-WtdCCPWtE", MatchOutcome.NO_PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(46, "URegVI7GCXc", "QCKPe8-Z7xI", "6dcsaMOImwc", MatchOutcome.GOAL, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.GOAL, MatchOutcome.NO_GOAL})
            ),
            new MatchEvent(47, "YINYdevDKS0", "bLWUbvZD7EY", "ICSyAoJUThE", MatchOutcome.PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(48, "Uo_jzMVGzSs", "Uo_jzMVGzSs", "a1xdbDE2B2k", MatchOutcome.GOAL, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.GOAL, MatchOutcome.NO_GOAL})
            ),
            new MatchEvent(49, "uxPH3YOTpM4", "FVHmZ99rSm0", "W-_8YG1zvqY", MatchOutcome.NO_PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(50, "zKVuCkqW0oA", "zRCOlf1Ubms", "SLGDtDIMJpc", MatchOutcome.YELLOW_CARD, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.NO_FOUL, MatchOutcome.YELLOW_CARD, MatchOutcome.RED_CARD})
            ),
            new MatchEvent(51, "2aWG6lI4Wmg", "Go4ZRbi3IpA", "6nOhrvlly34", MatchOutcome.NO_PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(52, "glmbRuGJVIA", "glmbRuGJVIA", "glmbRuGJVIA", MatchOutcome.NO_PENALTY, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.PENALTY, MatchOutcome.NO_PENALTY})
            ),
            new MatchEvent(53, "dTGjxyJMmJo", "joz33n-iJQw", "hskvdyID_a8", MatchOutcome.YELLOW_CARD, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.NO_FOUL, MatchOutcome.YELLOW_CARD, MatchOutcome.RED_CARD})
            ),
            new MatchEvent(54, "RqFknvQMC5U", "q5OXBn9N9HI", "7VBxJaxKa4I", MatchOutcome.NO_FOUL, ListUtil.listOf(new MatchOutcome[]{MatchOutcome.NO_FOUL, MatchOutcome.YELLOW_CARD, MatchOutcome.RED_CARD})
            )
    });

}
