package com.prinevo.tablet.question.activity

import com.google.gson.reflect.TypeToken

//这种写法可以获取到Map<String,String>.class的type
class StringMapTypeToken : TypeToken<Map<String, String>>()
