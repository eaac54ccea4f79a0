// Stand-in for UnPeek-LiveData's MutableResult (com.kunminx.architecture.domain.message), which the served
// unpeek-livedata 7.2.0-beta1 does not have: only the members this app calls. It is the served UnPeekLiveData:
// an observer gets only the values set after it started observing (no replay of an old value).
package com.kunminx.architecture.domain.message

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class MutableResult<T> : UnPeekLiveData<T>()
