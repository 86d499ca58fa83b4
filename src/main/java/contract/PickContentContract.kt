package contract

import androidx.activity.result.contract.ActivityResultContracts

/** Picks a piece of content of a MIME type (the system picker); the result is its uri or null. */
typealias PickContentContract = ActivityResultContracts.GetContent
