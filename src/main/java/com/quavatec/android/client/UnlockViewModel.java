/*
 * Holds an unlock's success flag, false by default, and its description text; both observables are
 * serializable, so the object can travel in an Intent.
 */
package com.quavatec.android.client;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.io.Serializable;

/**
 * The outcome of one unlock, handed to the result screen as an Intent extra.
 */
public class UnlockViewModel implements Serializable {
    public final ObservableBoolean unlockResult = new ObservableBoolean(false);
    public final ObservableField<String> unlockResultDes = new ObservableField<>();
}
