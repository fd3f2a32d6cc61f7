/*
 * Turns an XML string into nested maps keyed by child element names; the root element's own name
 * does not appear. parseXml keeps the parsed document and root in static fields, so the method is
 * synchronized to stop concurrent calls from sharing them. On a parse error the exception is
 * printed and an empty map is returned. Attributes are never read.
 */
package com.sylador.creditcard.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class XmlToMapParser {
    
    private static Document document = null;  
    private static Element rootElement = null;
    
    public static synchronized Map parseXml(String xmlString){
        Map map = new HashMap();
        try {
            // 读取并解析XML文档
            // 下面的是通过解析xml字符串的
            document = DocumentHelper.parseText(xmlString);
            
            rootElement = document.getRootElement(); // 获取根节点
            map = parseElement(rootElement);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        
        return map;
    }
    
    /**
     * A child without sub-elements maps to its text, and a later leaf with the same name
     * overwrites the earlier one. A child with sub-elements becomes a map. A "row" always goes
     * into a list, even alone; any other name holds a map until its second occurrence turns it
     * into a list. Example: <r><a><b>1</b></a><a><b>2</b></a><c>x</c></r> gives {a=[{b=1},{b=2}],
     * c=x}.
     */
    private static Map parseElement(Element element){
        
        // LinkedHashMap keeps keys in document order.
        Map map = new LinkedHashMap();
        List list = element.elements(); 
        
        for (int i=0; i<list.size(); i++){
            Element iteratorElemet = (Element)list.get(i);
            Map iteratorMap = parseElement(iteratorElemet);
            String elementName = iteratorElemet.getName();
            if (iteratorElemet.elements().size()>0){   //对象
                if ("row".equals(elementName)){
                    List tempList = (List)map.get(elementName);
                    if (tempList==null){
                        tempList = new ArrayList();
                        map.put(elementName, tempList);
                    }
                    tempList.add(iteratorMap);
                }else{
                    Object tempObject = map.get(elementName);
                    if (tempObject!=null){      // 第二次遇到相同的元素
                        if (tempObject instanceof java.util.Map){
                            Map tempMap = (Map)tempObject;
                            List l = new ArrayList();
                            l.add(tempMap);                         
                            l.add(iteratorMap);                         
                            map.put(elementName, l);
                        }
                        else if (tempObject instanceof java.util.List) {
                            List tempList = (List)tempObject;
                            tempList.add(iteratorMap);
                        }
                    }else{
                        map.put(elementName, iteratorMap);
                    }               
                }
            }else{      // key-Value
                map.put(elementName, iteratorElemet.getText());
            }
            
        }
        
        return map;
    }
}
