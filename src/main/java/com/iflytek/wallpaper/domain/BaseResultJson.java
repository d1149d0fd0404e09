/*
 * Wraps a server reply as status, body, message and salt, and gives typed readers for the body
 * text. The status checks map fixed codes to outcomes, and the body readers parse the body with
 * fastjson when asked. getListBody(Class) and getMapBody(Class) keep their first result in a cache
 * field that later calls return. getBodyValue, getBodyBoolean, getBodyInt and getBody(key, clazz)
 * all read through the String-mode map, so key lookups reuse that cached map.
 */
package com.iflytek.wallpaper.domain;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.iflytek.wallpaper.utils.EmptyUtils;
import com.iflytek.wallpaper.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BaseResultJson {

    /**
     * result status
     * <p/>
     * 200 - success
     * 404 - no data
     */
    public int status;

    /**
     * body
     */
    public String body;

    /**
     * message
     */
    public String message;

    /**
     * salt
     */
    public String salt;

    /**
     * filter result
     */
    public boolean isFilterResult() {
        // Only status -1000 counts as a filtered result; every other code, 200 and 404 included,
        // gives false.
        boolean result = false;
        switch (status) {
            case -1000:
                result = true;
                break;

            default:
                break;
        }
        return result;
    }

    /**
     * success
     */
    public boolean isSuccess() {
        return status == 200;
    }

    /**
     * not data
     */
    public boolean isNotData() {
        return status == 404;
    }

    /**
     * Each cache is filled once and never cleared here, so a change to body after the first parse
     * is not seen by the cached readers. Neither cache is keyed by type: whatever the first call
     * stored is returned for every later requested class.
     */
    private transient Map<String, Object> cacheMap;
    private transient List<Object> cacheList;

    /**
     * get json array body
     */
    @JSONField(serialize = false)
    public List<String> getListBody() {
        // Same as getListBody(String.class): every array element comes back as its String form.
        return getListBody(String.class);
    }

    /**
     * get json array body
     */
    @JSONField(serialize = false)
    public <T> List<T> getListBody(Class<T> clazz) {
        List<T> result = null;
        // A cached list is returned as is, cast to the requested element type without a check.
        if (cacheList != null) {
            result = (List<T>) cacheList;
        } else if (!EmptyUtils.isEmpty(body)) {
            try {
                // Throws on text that is not a JSON array of clazz; the exception is printed and
                // result stays null.
                result = JSON.parseArray(body, clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A failed parse stores null, so the next call parses again. When body is empty,
            // nothing is cached and null is returned.
            cacheList = (List<Object>) result;
        }
        return result;
    }

    /**
     * get json array body
     *
     * @param arrayKey array key
     */
    @JSONField(serialize = false)
    public <T> List<T> getListBody(String arrayKey, Class<T> clazz) {
        List<T> result = null;
        try {
            // The key's value comes from the String-mode map, so a body like {"items":[1,2]} with
            // key "items" gives the text [1,2], which is then parsed as an array. Nothing is
            // cached here, and a missing key or parse failure yields null.
            String body = getBodyValue(arrayKey);
            result = JSON.parseArray(body, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * get json map body
     */
    @JSONField(serialize = false)
    public Map<String, String> getMapBody() {
        // Each top-level value is kept as its String form; see getMapBody(Class).
        return getMapBody(String.class);
    }

    /**
     * get json map body
     */
    @JSONField(serialize = false)
    public <T> Map<String, T> getMapBody(Class<T> clazz) {

        // map
        Map<String, T> map = null;
        // The cached map is reused whatever clazz is, so a String-mode map may be returned for a
        // typed call and the other way round.
        if (cacheMap != null) {
            map = (Map<String, T>) cacheMap;
        } else {

            // init
            map = new HashMap<String, T>();

            try {
                // json body
                Map<String, Object> source = JSON.parseObject(body);

                // A failure while parsing or converting is caught below, and the map as filled so
                // far, possibly empty, is still cached and returned, so this method never returns
                // null.
                Set<Map.Entry<String, Object>> entrySet = source.entrySet();
                // In String mode each value keeps its toString text. Other types are parsed again
                // from that text with JSON.parseObject.
                boolean isStringMode = false;
                if (String.class == clazz) {
                    isStringMode = true;
                }

                // Example in String mode: body {"a":1,"b":{"c":2}} gives "a" to "1" and "b" to the
                // text {"c":2}. Keys with a null value are kept with null.
                for (Map.Entry<String, Object> e : entrySet) {
                    if (isStringMode) {
                        T v = null;
                        if (e.getValue() != null) {
                            v = (T) e.getValue().toString();
                        }
                        map.put(e.getKey(), v);
                    } else {
                        T v = null;
                        if (e.getValue() != null) {
                            // Each value is turned back into text and parsed again as clazz, so a
                            // nested object such as {"c":2} becomes an instance of clazz.
                            v = JSON.parseObject(e.getValue().toString(), clazz);
                        }
                        map.put(e.getKey(), v);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Cached even after a failed parse, so a bad body is not parsed a second time.
            cacheMap = (Map<String, Object>) map;
        }
        return map;
    }

    /**
     * get json body value
     */
    @JSONField(serialize = false)
    public String getBodyValue(String key) {
        String result = null;
        // Goes through the cached map, so a key with a JSON null value and a missing key both give
        // null.
        Map<String, String> map = getMapBody();
        if (map != null && map.containsKey(key)) {
            result = map.get(key);
        }
        return result;
    }

    /**
     * get json body
     */
    @JSONField(serialize = false)
    public <T> T getBody(Class<T> clazz) {
        // Parses the whole body through JsonUtils each call; no cache is used.
        return JsonUtils.parseObject(body, clazz);
    }

    /**
     * get json body boolean
     */
    @JSONField(serialize = false)
    public boolean getBodyBoolean(String key, boolean defVal) {
        boolean result = defVal;
        Map<String, String> map = getMapBody();
        // The key must be present before parsing; otherwise, or when parsing yields null, defVal
        // is returned.
        if (map != null && map.containsKey(key)) {
            // Converts the key's String form, taken from the String-mode map, to Boolean.
            Boolean tmp = getBody(key, Boolean.class);
            if (tmp != null) {
                result = tmp;
            }
        }
        return result;
    }

    /**
     * get json body int
     */
    @JSONField(serialize = false)
    public int getBodyInt(String key, int defVal) {
        int result = defVal;
        Map<String, String> map = getMapBody();
        if (map != null && map.containsKey(key)) {
            // Same rule as getBodyBoolean: a missing key or a null parse result leaves defVal.
            Integer tmp = getBody(key, Integer.class);
            if (tmp != null) {
                result = tmp;
            }
        }
        return result;
    }

    /**
     * get json body
     */
    @JSONField(serialize = false)
    public <T> T getBody(String key, Class<T> clazz) {
        // The key's value is read as text from the String-mode map and handed to JsonUtils for
        // conversion to clazz.
        return JsonUtils.parseObject(getBodyValue(key), clazz);
    }

}
