/*
 * Parses a JSON response text into a tree with the supplied ObjectMapper and pulls out one
 * top-level field as an object, a list or text. getNode is the shared lookup. It yields null for a
 * null key or content, unparsable text, a non-object root, or a missing or JSON-null field, and
 * every public lookup passes that null on. analyzeJson rewrites a gateway response so the business
 * payload sits directly under data before those lookups run.
 */
package com.alnotra.common;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.List;

/**
 * 按节点名从返回报文中取值并转成对象; 报文无法解析或节点不存在时返回 null
 */
public class JsonUtils {

    private ObjectMapper objectMapper;

    public JsonUtils(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    /**
     * 取 content 中 key 节点并转成 clazz; String 类型取节点文本
     */
    @SuppressWarnings("unchecked")
    public <T> T fromJSON(String key, String content, Class<T> clazz) {
        JsonNode node = getNode(key, content);
        if (node == null) {
            return null;
        }
        try {
            if (clazz == String.class) {
                // Scalar nodes give their plain value, so {"a":5} yields "5" for key a, while
                // objects and arrays give their serialized JSON, such as {"b":1}.
                return (T) (node.isValueNode() ? node.asText() : node.toString());
            }
            // A conversion failure is caught, printed and returned as null, the same result as a
            // missing field.
            return objectMapper.treeToValue(node, clazz);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 取 content 中 key 节点(数组)并转成 clazz 列表
     */
    public <T> List<T> fromJSONList(String key, String content, Class<T> clazz) {
        JsonNode node = getNode(key, content);
        if (node == null) {
            return null;
        }
        try {
            // Builds a List-of-clazz type so the element type is known at run time; a node that
            // does not bind as such a list is caught and returns null.
            return objectMapper.readerFor(objectMapper.getTypeFactory().constructCollectionType(List.class, clazz))
                    .readValue(node);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * key 节点的文本: 字符串节点取其值, 对象或数组取其 JSON 文本
     */
    public String getNodeText(String key, String content) {
        return fromJSON(key, content, String.class);
    }

    /**
     * 网关返回的 data 是服务自身的结果报文({"code":..,"data":..})时取出该报文, 否则原样返回;
     * data 为 JSON 字符串时先解析。之后统一按 fromJSON("data", ...) 取业务数据。
     */
    public String analyzeJson(String content) {
        JsonNode data = getNode("data", content);
        if (data == null) {
            return content;
        }
        if (data.isTextual()) {
            try {
                // A string that parses to a scalar leaves data as text, which falls through to
                // returning content unchanged; a parse error returns content at once.
                JsonNode parsed = objectMapper.readTree(data.asText());
                if (parsed != null && parsed.isContainerNode()) {
                    data = parsed;
                }
            } catch (IOException e) {
                return content;
            }
        }
        // For example, {"data":{"code":1,"data":{...}}} returns the inner object's text, so the
        // inner data becomes the top-level data for later lookups.
        if (data.isObject() && data.has("data") && data.has("code")) {
            return data.toString();
        }
        // Otherwise a container is written back into the outer response, so {"data":"[1,2]"}
        // becomes {"data":[1,2]}; an object or array that was already data is simply
        // re-serialized.
        if (data.isContainerNode()) {
            try {
                // The cast holds because getNode already found data on this same text, which
                // requires an object root.
                ObjectNode root = (ObjectNode) objectMapper.readTree(content);
                root.set("data", data);
                return root.toString();
            } catch (IOException e) {
                return content;
            }
        }
        return content;
    }

    private JsonNode getNode(String key, String content) {
        if (content == null || key == null) {
            return null;
        }
        try {
            JsonNode root = objectMapper.readTree(content);
            if (root == null || !root.isObject()) {
                return null;
            }
            JsonNode node = root.get(key);
            // An explicit JSON null counts as absent, so callers see null in both cases.
            return node == null || node.isNull() ? null : node;
        } catch (IOException e) {
            return null;
        }
    }
}
