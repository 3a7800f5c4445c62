/*
 * Stand-in for the data binding adapters library (com.android.databinding:adapters), which no
 * registry here serves: its mapper, which binds nothing.
 */
package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
