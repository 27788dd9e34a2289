/*
 * Response holder with two lists, modules and tools, that share the HomeModuleInfo element type.
 * Each list is null until set.
 */
package com.fenvetor.watermarkdog.entity;

import java.util.List;

public class HomeModulesResponse {

    private List<HomeModuleInfo> modules;
    private List<HomeModuleInfo> tools;

    public List<HomeModuleInfo> getModules() {
        return modules;
    }

    public List<HomeModuleInfo> getTools() {
        return tools;
    }

    public void setModules(List<HomeModuleInfo> modules) {
        this.modules = modules;
    }

    public void setTools(List<HomeModuleInfo> tools) {
        this.tools = tools;
    }
}
