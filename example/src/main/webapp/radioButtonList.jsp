<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://lorvotor.com/faces/input" prefix="li" %>
<f:view>
<html>
  <head><title>Radio-button list (JSP)</title></head>
  <body>
    <h1>Radio-button list (JSP)</h1>
    <h:form id="form">
      <li:radioButtonList id="size" value="#{exampleBean.size}" validator="#{exampleBean.validateSize}" smartRefreshIds="form:current">
        <f:selectItems value="#{exampleBean.sizeItems}"/>
        <li:radioButtonListClientEvents onFocus="document.title='focus'" selectedItemChanged="document.title='selectedItemChanged'"/>
      </li:radioButtonList>
      <p>Value: <h:outputText id="current" value="#{exampleBean.size}"/></p>
      <h:commandButton id="submit" value="Submit"/>
      <h:messages id="messages"/>
    </h:form>
    <p><a href="../index.html">All controls</a></p>
  </body>
</html>
</f:view>
