package notification

import kotlin.jvm.internal.Lambda

// Значение по умолчанию для свойства IsCreatorKey: всегда возвращает true
class AlwaysTrueLambda(val kind: Int) : Lambda<Boolean>(0), () -> Boolean {
    /**
     * Shared instances, one per dialog, so each property delegate reuses a default rather than
     * allocating one.
     */
    companion object {
        @JvmField
        val ZERO_KIND = AlwaysTrueLambda(0)
        @JvmField
        val ONE_KIND = AlwaysTrueLambda(1)
    }
    /**
     * Every kind yields true, so a missing IsCreatorKey argument reads as true in both dialogs.
     */
    override fun invoke(): Boolean {
        return when (kind) {
            0 -> true  // CreatorApprovalDialog.IsCreatorKey
            1 -> true  // CreatorRejectDialog.IsCreatorKey
            else -> true
        }
    }
}
