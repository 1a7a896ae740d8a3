/*
 * Empty base type that concrete event actions such as TemplateSelectedAction extend.
 */
package com.dorreto.writeonphotos.phototexteditor.model.event;

public class ObserverAction {
}
