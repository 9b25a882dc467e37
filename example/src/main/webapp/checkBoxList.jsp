<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://lorvotor.com/faces/input" prefix="li" %>
<f:view>
<html>
  <head><title>Check-box list (JSP)</title></head>
  <body>
    <h1>Check-box list (JSP)</h1>
    <h:form id="form">
      <li:checkBoxList id="colors" value="#{exampleBean.colors}" validator="#{exampleBean.validateColors}" smartRefreshIds="form:current">
        <f:selectItems value="#{exampleBean.colorItems}"/>
        <li:checkBoxListClientEvents onFocus="document.title='focus'" selectionChanged="document.title='selectionChanged'"/>
      </li:checkBoxList>
      <p>Value: <h:outputText id="current" value="#{exampleBean.colorsText}"/></p>
      <h:commandButton id="submit" value="Submit"/>
      <h:messages id="messages"/>
    </h:form>
    <p><a href="../index.html">All controls</a></p>
  </body>
</html>
</f:view>
