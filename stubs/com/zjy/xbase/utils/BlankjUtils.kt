// Stand-in for xbase's utils (com.zjy.xbase.utils, a private library no registry here serves): every util the
// app calls in exactly Blankj's form is Blankj's class (com.blankj.utilcode.util, utilcodex, served).
// ConvertUtils and ImageUtils, called in other forms, are in their own files.
package com.zjy.xbase.utils

typealias ActivityUtils = com.blankj.utilcode.util.ActivityUtils
typealias AppUtils = com.blankj.utilcode.util.AppUtils
typealias ClickUtils = com.blankj.utilcode.util.ClickUtils
typealias ClipboardUtils = com.blankj.utilcode.util.ClipboardUtils
typealias ColorUtils = com.blankj.utilcode.util.ColorUtils
typealias DeviceUtils = com.blankj.utilcode.util.DeviceUtils
typealias EncryptUtils = com.blankj.utilcode.util.EncryptUtils
typealias FileUtils = com.blankj.utilcode.util.FileUtils
typealias LogUtils = com.blankj.utilcode.util.LogUtils
typealias NetworkUtils = com.blankj.utilcode.util.NetworkUtils
typealias NumberUtils = com.blankj.utilcode.util.NumberUtils
typealias SPUtils = com.blankj.utilcode.util.SPUtils
typealias ScreenUtils = com.blankj.utilcode.util.ScreenUtils
typealias SpanUtils = com.blankj.utilcode.util.SpanUtils
typealias StringUtils = com.blankj.utilcode.util.StringUtils
typealias ThreadUtils = com.blankj.utilcode.util.ThreadUtils
typealias TimeUtils = com.blankj.utilcode.util.TimeUtils
typealias UriUtils = com.blankj.utilcode.util.UriUtils
