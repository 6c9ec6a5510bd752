package com.chad.library;

/** This module's data-binding mapper: it has no binding layouts either. */
public class DataBinderMapperImpl extends com.cydario.baselib.DataBinderMapperImpl {
}
