package app.feed3

/**
 * Each instance builds one value chosen by kind, so a single function type can hand out different
 * providers.
 */
class ProviderLambda(private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> androidx.recyclerview.widget.i_2(0).apply {
            b = false
        }.a()

        else -> 3
    }

    companion object {
        val DEFAULT = ProviderLambda(0)
        val ALTERNATE = ProviderLambda(1)
    }
}
