/*
 * Counts the entries under users/uid/profiles/cached profile id/followingRequestMessages in the
 * database at the given URL and emits that count once. A single-value read handled by
 * CountListener resumes the suspended coroutine.
 */
package app.profile.continuation

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import usecase.FlowUseCase

/** Emits the number of following requests of the cached profile. */
class FlowHost(
    val authLocalRepo: AuthLocalRepo,
) : FlowUseCase<String, BaseResult<Int>>() {
    override suspend fun execute(collector: FlowCollector<BaseResult<Int>>, databaseUrl: String) {
        val child = FirebaseDatabase.getInstance(databaseUrl).getReference("users")
        // The cast requires authLocalRepo to be an AuthLocalRepoImpl; any other implementation
        // throws ClassCastException here.
        val dbRef = child.child(FirebaseAuth.getInstance().currentUser?.uid.orEmpty())
            .child("profiles").child((authLocalRepo as AuthLocalRepoImpl).cachingProfileId.toString())
            .child("followingRequestMessages")
        // The listener fires once, so each execute call resumes its continuation a single time.
        collector.emit(
            suspendCancellableCoroutine<BaseResult<Int>> { cont ->
                dbRef.addListenerForSingleValueEvent(CountListener(cont))
            },
        )
    }
}
