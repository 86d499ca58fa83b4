package strings

/**
 * The index letter a name is listed under: the initial consonant of a Korean syllable (double
 * consonants under their single one), else the first letter in upper case.
 */
fun String.initialOf(): String {
    val first = firstOrNull() ?: return ""
    if (first in '\uAC00'..'\uD7A3') {
        val initial = (first - '\uAC00') / 588
        // ㄲ ㄸ ㅃ ㅆ ㅉ list under ㄱ ㄷ ㅂ ㅅ ㅈ
        val single = intArrayOf(0, 0, 1, 2, 2, 3, 4, 5, 5, 6, 6, 7, 8, 8, 9, 10, 11, 12, 13)[initial]
        return "\u1100\u1102\u1103\u1105\u1106\u1107\u1109\u110b\u110c\u110e\u110f\u1110\u1111\u1112"[single].toString()
    }
    return first.uppercaseChar().toString()
}
