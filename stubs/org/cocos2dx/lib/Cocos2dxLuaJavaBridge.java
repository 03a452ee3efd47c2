package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Cocos2d-x Lua bridge: each Lua function handle is printed and kept with its
 * value, in order, in calls ("handle:value"); a released handle is not called again.
 */
public class Cocos2dxLuaJavaBridge {
	public static final List<String> calls = new ArrayList<String>();
	public static final Set<Integer> released = new HashSet<Integer>();

	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		if (released.contains(luaFunctionId)) {
			return -1;
		}
		System.out.println("Lua function " + luaFunctionId + " <- " + value);
		calls.add(luaFunctionId + ":" + value);
		return 0;
	}

	public static int releaseLuaFunction(int luaFunctionId) {
		released.add(luaFunctionId);
		return 0;
	}
}
