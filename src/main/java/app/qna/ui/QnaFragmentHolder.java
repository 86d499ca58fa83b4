package app.qna.ui;

import io.ixteto.ui.fragments.setting.help.qna.QnaFragment;

/**
 * [QnaFragment]를 감싸는 holder.
 *
 * @property fragment holder가 감싸는 대상 QnaFragment.
 */
public final class QnaFragmentHolder {
    /**
     * Final reference; the holder never replaces the fragment it wraps.
     */
    public final QnaFragment fragment;

    public QnaFragmentHolder(QnaFragment fragment) {
        this.fragment = fragment;
    }
}
