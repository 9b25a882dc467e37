<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://lorvotor.com/faces/input" prefix="li" %>
<f:view>
<html>
  <head><title>Radio button (JSP)</title></head>
  <body>
    <h1>Radio button (JSP)</h1>
    <h:form id="form">
      <li:radioButton id="express" groupName="shipping" checked="#{exampleBean.express}" label="Express delivery">
        <li:radioButtonClientEvents onFocus="document.title='focus'" onChange="document.title='onChange'"/>
      </li:radioButton>
      <p>Value: <h:outputText id="current" value="#{exampleBean.express}"/></p>
      <h:commandButton id="submit" value="Submit"/>
      <h:messages id="messages"/>
    </h:form>
    <p><a href="../index.html">All controls</a></p>
  </body>
</html>
</f:view>
