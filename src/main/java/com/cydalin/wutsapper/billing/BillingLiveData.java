package com.cydalin.wutsapper.billing;

import androidx.lifecycle.l;

public class BillingLiveData<T> extends l<T> {
}
