/*
 * Declares no members; it only provides a common type.
 */
package app.nickname;

public interface NicknameAction {
}
