/*
 * A function object that returns a new l5.j_2 on every call. INSTANCE holds one shared supplier.
 */
package login

class NewInstanceSupplier : () -> l5.j_2 {
  override fun invoke(): l5.j_2 = l5.j_2()

  companion object {
    val INSTANCE: NewInstanceSupplier = NewInstanceSupplier()
  }
}
