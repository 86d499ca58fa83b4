/*
 * Holds one DeleteSelectFragment, set once in the constructor.
 */
package app.profile.delete;

public final class ProfileHolder {
    public final DeleteSelectFragment bindingObj;

    public ProfileHolder(DeleteSelectFragment binding) {
        this.bindingObj = binding;
    }
}
