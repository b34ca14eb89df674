package com.teltevel.live.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * ThinkingData 事件参数构建工具类
 * 提供流畅的链式调用API来构建事件参数，简化参数键的管理
 */
public class EventParams {
    private Map<String, Object> params;

    private EventParams() {

    }

    /**
     * 创建EventParams实例
     * 
     * @return EventParams实例
     */
    public static EventParams create() {
        EventParams eventParams = new EventParams();
        eventParams.params = new HashMap<>();
        return eventParams;
    }

    /**
     * 从Map创建EventParams实例
     * 保持原有参数的引用，允许后续链式调用继续修改
     * 
     * @param params 已有的参数Map，可以为null
     * @return EventParams实例
     */
    public static EventParams wrap(Map<String, Object> params) {
        EventParams eventParams = new EventParams();
        eventParams.params = params != null ? params : new HashMap<>();
        return eventParams;
    }

    /**
     * 设置from参数（入口来源）
     * 
     * @param from 入口来源标识
     * @return EventParams实例，支持链式调用
     */
    public EventParams setFrom(String from) {
        params.put("from", from);
        return this;
    }

    /**
     * 设置from参数（入口来源，使用int类型）
     * 
     * @param from 入口来源标识（int类型，会自动转换为String）
     * @return EventParams实例，支持链式调用
     */
    public EventParams setFromInt(int from) {
        setFrom(String.valueOf(from));
        return this;
    }

    /**
     * 设置duration参数（使用时长）
     * 
     * @param duration 使用时长
     * @return EventParams实例，支持链式调用
     */
    public EventParams setDuration(int duration) {
        putDuration(String.valueOf(duration));
        return this;
    }

    /**
     * 设置diamond参数（钻石数）
     * 
     * @param diamond 钻石数
     * @return EventParams实例，支持链式调用
     */
    public EventParams setDiamond(int diamond) {
        putDiamond(String.valueOf(diamond));
        return this;
    }

    /**
     * 设置name参数（名称）
     * 
     * @param key   未使用，值总是写入 "name"
     * @param value 名称值
     * @return EventParams实例，支持链式调用
     */
    public EventParams putName(String key, String value) {
        params.put("name", value);
        return this;
    }

    public EventParams putNameInt(String key, int value) {
        params.put("name", value);
        return this;
    }

    /**
     * 设置type参数（类型）
     * 
     * @param type 类型值
     * @return EventParams实例，支持链式调用
     */
    public EventParams setType(String type) {
        params.put("type", type);
        return this;
    }

    /**
     * 设置type参数（类型，使用int类型）
     * 
     * @param type 类型（int类型，会自动转换为String）
     * @return EventParams实例，支持链式调用
     */
    public EventParams setTypeInt(int type) {
        setType(String.valueOf(type));
        return this;
    }

    /**
     * 设置result参数（结果）
     * 
     * @param result 结果值
     * @return EventParams实例，支持链式调用
     */
    public EventParams setResult(String result) {
        params.put("result", result);
        return this;
    }

    /**
     * 设置result参数（结果，使用int类型）
     * 
     * @param result 结果（int类型，会自动转换为String）
     * @return EventParams实例，支持链式调用
     */
    public EventParams setResultInt(int result) {
        setResult(String.valueOf(result));
        return this;
    }

    /**
     * 获取构建好的参数Map
     * 
     * @return 参数Map
     */
    public Map<String, Object> getParams() {
        return params;
    }

    /**
     * 获取参数数量
     * 
     * @return 参数数量
     */
    public int size() {
        return params != null ? params.size() : 0;
    }

    private EventParams putDuration(String duration) {
        params.put("duration", duration);
        return this;
    }

    private EventParams putDiamond(String diamond) {
        params.put("diamond", diamond);
        return this;
    }

    /** state: 1 when the live room's stream went out, 0 when it failed. */
    public EventParams setState(int state) {
        params.put("state", String.valueOf(state));
        return this;
    }

    public EventParams setGiftId(String giftId) {
        params.put("gift_id", giftId);
        return this;
    }

    /** in_room: 1 when the peer is in the anchor's live room. */
    public EventParams setInRoom(int inRoom) {
        params.put("in_room", String.valueOf(inRoom));
        return this;
    }
}
