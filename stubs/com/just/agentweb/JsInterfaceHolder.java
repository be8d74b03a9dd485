// Stand-in for AgentWeb's JsInterfaceHolder (com.just.agentweb, not served by the registry).
package com.just.agentweb;

public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String name, Object object);
}
