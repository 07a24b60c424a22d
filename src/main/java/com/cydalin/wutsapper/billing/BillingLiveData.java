/*
 * A MutableLiveData subtype that adds no members of its own.
 */
package com.cydalin.wutsapper.billing;

import androidx.lifecycle.MutableLiveData;

public class BillingLiveData<T> extends MutableLiveData<T> {
}
