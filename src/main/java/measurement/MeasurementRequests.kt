package measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.WebSourceRegistrationRequest
import android.adservices.measurement.WebTriggerRegistrationRequest

// The platform's request types, under the names MeasurementService takes them by.
typealias WebSourceRequest = WebSourceRegistrationRequest

typealias WebTriggerRequest = WebTriggerRegistrationRequest

typealias DeletionParams = DeletionRequest
