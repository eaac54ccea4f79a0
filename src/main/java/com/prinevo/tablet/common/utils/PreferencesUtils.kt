/*
 * Static helpers that store and read app settings in private SharedPreferences files, all reached
 * through the companion object. The primitive getters and setters take a Context and open the
 * FILE_NAME file on each call. The object helpers use the application from AppUtil instead and
 * store Java-serialized objects as Base64 text in that same file, so clear and clearObject wipe
 * them along with the settings. The DoExe helpers keep Gson JSON lists in a second file named
 * "haoKeYouFu", which only clearDoExe empties.
 */
package com.prinevo.tablet.common.utils

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zjy.xbase.utils.SPUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * SharedPreferences 存取常用数据
 */
class PreferencesUtils private constructor() {

    /**
     * Throws if anything builds an instance, so the class is used only through its companion.
     */
    init {
        throw AssertionError()
    }

    companion object {

        /**
         * 保存在手机里面的文件名
         */
        private const val FILE_NAME = "haoKeYouFu_NAME"

        /**
         * Writes with commit, which blocks until the value is saved and returns false if the write
         * failed; the object and list helpers below use apply instead and report nothing.
         */
        fun putString(context: Context, key: String?, value: String?): Boolean {
            val settings = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            val editor = settings.edit()
            editor.putString(key, value)
            return editor.commit()
        }

        /**
         * JvmOverloads gives Java callers a two-argument form that returns null for a missing key;
         * a key that holds another type makes SharedPreferences throw ClassCastException.
         */
        @JvmOverloads
        fun getString(context: Context, key: String?, defaultValue: String? = null): String? {
            val settings = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            return settings.getString(key, defaultValue)
        }

        fun putInt(context: Context, key: String?, value: Int): Boolean {
            val settings = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            val editor = settings.edit()
            editor.putInt(key, value)
            return editor.commit()
        }

        @JvmOverloads
        fun getInt(context: Context, key: String?, defaultValue: Int = -1): Int {
            val settings = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            return settings.getInt(key, defaultValue)
        }

        fun putLong(context: Context, key: String?, value: Long): Boolean {
            val settings = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            val editor = settings.edit()
            editor.putLong(key, value)
            return editor.commit()
        }

        @JvmOverloads
        fun getLong(context: Context, key: String?, defaultValue: Long = -1L): Long {
            val settings = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            return settings.getLong(key, defaultValue)
        }

        fun putFloat(context: Context, key: String?, value: Float): Boolean {
            val settings = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            val editor = settings.edit()
            editor.putFloat(key, value)
            return editor.commit()
        }

        @JvmOverloads
        fun getFloat(context: Context, key: String?, defaultValue: Float = -1f): Float {
            val settings = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            return settings.getFloat(key, defaultValue)
        }

        fun putBoolean(context: Context, key: String?, value: Boolean): Boolean {
            val settings = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            val editor = settings.edit()
            editor.putBoolean(key, value)
            return editor.commit()
        }

        @JvmOverloads
        fun getBoolean(context: Context, key: String?, defaultValue: Boolean = false): Boolean {
            val settings = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            return settings.getBoolean(key, defaultValue)
        }


        /**
         * 清除保存的数据
         */
        fun clear(context: Context): Boolean {
            // Clears through SPUtils under the same name as well as through the editor below; the
            // return value reflects only the editor commit.
            SPUtils.getInstance(FILE_NAME).clear(true)
            val settings = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            val editor = settings.edit()
            editor.clear()
            return editor.commit()
        }



        // 缓存数据专用
        /**
         * 清除保存的数据
         */
        fun clearObject(): Boolean {
            // Empties the same FILE_NAME file as clear, so plain settings go too, but it needs no
            // Context and skips the SPUtils clear.
            val sharedPreferences = AppUtil.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.clear()
            return editor.commit()
        }

        /** 保存对象  */
        fun writeObject(key: String?, obj : Any?) {
            val sharedPreferences = AppUtil.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            try {
                val baos = ByteArrayOutputStream()
                val oos = ObjectOutputStream(baos)
                // Java serialization needs obj and every object it references to be Serializable;
                // otherwise this throws, the error is logged and the key keeps its old value.
                oos.writeObject(obj)
                //将对象转换成字符串
                val lisString = Base64.encode(baos.toByteArray(), Base64.DEFAULT)
                // Base64 DEFAULT output contains line breaks, which decode accepts with the same
                // flag; apply saves in the background, but a readObject right after still sees the
                // new value from memory.
                edit.putString(key, String(lisString)).apply()
            } catch (e: Exception) {
                Log.e("PreferencesUtils", "saveObject error", e)
            }
        }

        /** 读取对象  */
        fun readObject(key: String?): Any? {
            val sharedPreferences = AppUtil.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            try {
                // 获取对象字符串
                val objectString = sharedPreferences.getString(key, "")
                // A missing key reads as empty text, so a key that was never written returns null
                // without reaching the decoder.
                if (TextUtils.isEmpty(objectString)) {
                    return null
                }
                //返回对象
                val bytes = Base64.decode(objectString, Base64.DEFAULT)
                val bais = ByteArrayInputStream(bytes)
                val ois = ObjectInputStream(bais)
                // The caller must cast the result; corrupt Base64 or a class that no longer
                // matches the stored form throws, is logged and yields null.
                return ois.readObject()
            } catch (e: Exception) {
                Log.e("PreferencesUtils", "readObject error", e)
            }
            return null
        }


        fun <T> putListDoExe(key : String?, list: List<T>) {
            // Uses a file separate from FILE_NAME, so clear and clearObject leave these lists
            // alone.
            val sharedPreferences = AppUtil.getApplication().getSharedPreferences("haoKeYouFu", Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            val gson = Gson()
            // An empty list is stored as "[]", which getListDoExe reads back as an empty list.
            val json = gson.toJson(list)
            edit.putString(key, json)
            edit.apply()
        }

        /**
         * 获取集合
         */
        fun <T> getListDoExe(key : String?, clazz : Class<T>) : MutableList<T> {
            val sharedPreferences = AppUtil.getApplication().getSharedPreferences("haoKeYouFu", Context.MODE_PRIVATE)
            val gson = Gson()
            val dataList = mutableListOf<T>()
            val stringData = sharedPreferences.getString(key, "")
            if (!TextUtils.isEmpty(stringData)) {
                // Building the type from clazz makes Gson create clazz elements; for example, a
                // list of two records saved by putListDoExe comes back as two objects of that
                // class rather than plain maps.
                dataList.addAll(gson.fromJson(stringData, TypeToken.getParameterized(MutableList::class.java, clazz).type))
            }
            return dataList
        }

        /**
         * 清楚下载时的数据
         */
        fun clearDoExe(context: Context): Boolean {
            // Clears the list file both through SPUtils and through the editor below; only the
            // commit result is returned.
            SPUtils.getInstance("haoKeYouFu").clear(true)
            val settings = context.getSharedPreferences("haoKeYouFu", Context.MODE_PRIVATE)
            val editor = settings.edit()
            editor.clear()
            return editor.commit()
        }
    }


}
