<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://lorvotor.com/faces/input" prefix="li" %>
<f:view>
<html>
  <head><title>Regular-expression input (JSP)</title></head>
  <body>
    <h1>Regular-expression input (JSP)</h1>
    <h:form id="form">
      <li:inputRegularExpression id="code" value="#{exampleBean.code}" regularExpression="[A-Z]{3}-[0-9]{3}" minimumLength="7" maximumLength="7">
        <li:inputRegularExpressionClientEvents onFocus="document.title='focus'" onChange="document.title='onChange'"/>
      </li:inputRegularExpression>
      <p>Value: <h:outputText id="current" value="#{exampleBean.code}"/></p>
      <h:commandButton id="submit" value="Submit"/>
      <h:messages id="messages"/>
    </h:form>
    <p><a href="../index.html">All controls</a></p>
  </body>
</html>
</f:view>
