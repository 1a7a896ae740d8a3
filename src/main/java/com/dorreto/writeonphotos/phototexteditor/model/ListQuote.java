/*
 * Holds a list of Quotes, created empty so it starts non-null.
 */
package com.dorreto.writeonphotos.phototexteditor.model;

import java.util.ArrayList;
import java.util.List;

public class ListQuote {

    public List<Quotes> lstQuote = new ArrayList<>();
}
