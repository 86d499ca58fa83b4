/*
 * Asks the auth repository whether a phone number exists and emits its answer unchanged; z casts
 * the untyped params to PhoneNumberParams and delegates here.
 */
package app.auth.login

import io.ixteto.data.repo.auth.AuthRepository
import io.ixteto.data.repo.auth.AuthRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import usecase.AnyEmitUseCase

// check phone number existence use case
class CheckPhoneNumberUseCase(private val authRepo: AuthRepository) :
    AnyEmitUseCase() {
    suspend fun checkPhoneNumberExistence2(collector: FlowCollector<Any?>, params: PhoneNumberParams) {
        // Only an AuthRepositoryImpl works here; any other AuthRepository makes this cast throw
        // ClassCastException.
        var result = (authRepo as AuthRepositoryImpl).checkPhoneNumberExistence(params.phoneNumber, params.phoneNumberRequestType)
        collector.emit(result)
    }

    override suspend fun z(collector: FlowCollector<Any?>, params: Any?) {
        checkPhoneNumberExistence2(collector, params as PhoneNumberParams)
    }

}
