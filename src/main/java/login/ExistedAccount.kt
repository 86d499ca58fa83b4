package login

 /**
  * Account action carrying an existing account id and its method.
  */
 data class ExistedAccount(val id: Int, val method: String) : AccountAction
