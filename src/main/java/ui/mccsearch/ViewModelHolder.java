/*
 * Holds one ChooseMccFragment reference, fixed at construction.
 */
package ui.mccsearch;

public final class ViewModelHolder {
    public final ChooseMccFragment viewModel;

    public ViewModelHolder(ChooseMccFragment viewModel) {
        this.viewModel = viewModel;
    }
}
